package app.text;

import app.model.Event;
import app.time.DateTime;
import app.time.Zone;
import app.time.ZonedDate;
import app.time.format.DateFormatter;
import app.time.units.DurationUnit;
import app.util.StringUtils;

public final class DateFormats {
   public static final DateFormatter dateFormatter;
   public static final DateFormatter isoFormatter = DateFormatter.ISO;
   public static final DateFormatter shortDateFormatter;
   public static final DateFormatter timeFormatter;

   static {
      shortDateFormatter = DateFormatter.forPattern("M/d/yy");
      timeFormatter = DateFormatter.forPattern("hh:mm a");
      dateFormatter = DateFormatter.forPattern("MM/dd/yy");
   }

   /**
    * A missing start time formats only the end time; otherwise the end time is printed first, then
    * the start, for example "05/02/24 - 05/01/24".
    */
   public static String formatDateRange(Event event) {
      if(event.getStartTime() == null) {
         return dateFormatter.format(event.getEndTime());
      } else {
         DateFormatter formatter = dateFormatter;
         return formatter.format(event.getEndTime()) + " - " + formatter.format(event.getStartTime());
      }
   }

   public static DateTime parse(String text, String zoneId) {
      // Text is parsed as UTC, then shifted into zoneId, or the device default zone when zoneId is
      // empty.
      ZonedDate utcDate = ZonedDate.of(DateTime.parse(text, DateFormatter.PARSER), Zone.forId("UTC"), null);
      return StringUtils.isEmpty(zoneId) ? utcDate.withZone(Zone.defaultZone()).value : utcDate.withZone(Zone.forId(zoneId)).value;
   }

   public static DateTime parseDate(String text) {
      // Empty text gives null rather than a parse error; non-empty text is read as ISO UTC and
      // shifted to the default zone.
      return StringUtils.isEmpty(text)?null:ZonedDate.of(DateTime.parse(text, isoFormatter), Zone.forId("UTC"), null).withZone(Zone.defaultZone()).value;
   }

   public static DateTime parseDateOrNull(String text, String zoneId) {
      DateTime result;
      if(StringUtils.isEmpty(text)) {
         result = null;
         return result;
      } else {
         ZonedDate utcDate = ZonedDate.of(DateTime.parse(text, isoFormatter), Zone.forId("UTC"), null);
         if(StringUtils.isEmpty(zoneId)) {
            result = utcDate.withZone(Zone.defaultZone()).value;
            return result;
         } else {
            return utcDate.withZone(Zone.forId(zoneId)).value;
         }
      }
   }

   /**
    * Future times give "0s"; each unit is tried in turn, for example 90 seconds gives "1m", 30
    * hours gives "1d", and 8 or more days gives a M/d/yy date.
    */
   public static String formatRelative(DateTime dateTime) {
      DateTime now = DateTime.now();
      // The difference is expected to be positive when dateTime lies before now.
      long elapsed = dateTime.difference(now, DurationUnit.SECONDS);
      DurationUnit days;
      if(elapsed < 0L) {
         return "0s";
      } else if(elapsed < 60L) {
         return elapsed + "s";
      } else {
         elapsed = dateTime.difference(now, DurationUnit.MINUTES);
         if(elapsed < 60L) {
            return elapsed + "m";
         } else {
            elapsed = dateTime.difference(now, DurationUnit.HOURS);
            if(elapsed < 24L) {
               return elapsed + "h";
            } else {
               days = DurationUnit.DAYS;
               elapsed = dateTime.difference(now, days);
               return elapsed < 8L?elapsed + "d":shortDateFormatter.format(dateTime);
            }
         }
      }
   }

   public static String formatTime(DateTime dateTime) {
      return timeFormatter.format(dateTime);
   }
}
