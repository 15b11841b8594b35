/*
 * Shared date helpers. They read ISO date-time strings as UTC wall times and convert them to local
 * date-times, either in a given zone or in the device's default zone. They also render date-times
 * as display text: an event's date range, a clock time and a compact age such as "5m" or "3d". The
 * formatters are built once in the static block and reused. The threeten DateTimeFormatter is
 * immutable, so the shared instances need no per-call copies.
 */
package app.text;

import app.model.Event;
import com.google.common.base.Strings;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public final class DateFormats {
   public static final DateTimeFormatter dateFormatter;
   public static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_DATE_TIME;
   public static final DateTimeFormatter shortDateFormatter;
   public static final DateTimeFormatter timeFormatter;

   static {
      // On day 5 of month 3, M/d/yy prints 3/5/yy, while MM/dd/yy below pads it to 03/05/yy. The
      // hh:mm a pattern prints 14:05 as 02:05 PM.
      shortDateFormatter = DateTimeFormatter.ofPattern("M/d/yy");
      timeFormatter = DateTimeFormatter.ofPattern("hh:mm a");
      dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yy");
   }

   public static String formatDateRange(Event event) {
      // With no start time only the end time is printed. Otherwise the result is the end time, " -
      // ", then the start time.
      if(event.getStartTime() == null) {
         return dateFormatter.format(event.getEndTime());
      } else {
         DateTimeFormatter formatter = dateFormatter;
         return formatter.format(event.getEndTime()) + " - " + formatter.format(event.getStartTime());
      }
   }

   public static LocalDateTime parse(String text, String zoneId) {
      // The parsed wall time is taken as UTC and then moved to the target zone. For example, 10:00
      // read here with zone Asia/Tokyo becomes 19:00. An unknown zone id makes ZoneId.of throw.
      ZonedDateTime utcDate = ZonedDateTime.ofLocal(LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME), ZoneId.of("UTC"), null);
      // A null or empty zoneId falls back to the device's default zone.
      return Strings.isNullOrEmpty(zoneId) ? utcDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() : utcDate.withZoneSameInstant(ZoneId.of(zoneId)).toLocalDateTime();
   }

   public static LocalDateTime parseDate(String text) {
      // Null or empty text returns null instead of failing in LocalDateTime.parse. Any other text
      // is converted to the device's default zone.
      return Strings.isNullOrEmpty(text)?null:ZonedDateTime.ofLocal(LocalDateTime.parse(text, isoFormatter), ZoneId.of("UTC"), null).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
   }

   public static LocalDateTime parseDateOrNull(String text, String zoneId) {
      LocalDateTime result;
      // This behaves like parse, except that null or empty text gives null.
      if(Strings.isNullOrEmpty(text)) {
         result = null;
         return result;
      } else {
         ZonedDateTime utcDate = ZonedDateTime.ofLocal(LocalDateTime.parse(text, isoFormatter), ZoneId.of("UTC"), null);
         if(Strings.isNullOrEmpty(zoneId)) {
            result = utcDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            return result;
         } else {
            return utcDate.withZoneSameInstant(ZoneId.of(zoneId)).toLocalDateTime();
         }
      }
   }

   public static String formatRelative(LocalDateTime dateTime) {
      LocalDateTime now = LocalDateTime.now();
      // Elapsed time runs from dateTime to now, so a future dateTime is negative and shows as
      // "0s".
      long elapsed = dateTime.until(now, ChronoUnit.SECONDS);
      ChronoUnit days;
      if(elapsed < 0L) {
         return "0s";
      } else if(elapsed < 60L) {
         return elapsed + "s";
      } else {
         // Each unit is measured with until, which truncates, so 119 seconds gives "1m" and 23
         // hours 59 minutes gives "23h".
         elapsed = dateTime.until(now, ChronoUnit.MINUTES);
         if(elapsed < 60L) {
            return elapsed + "m";
         } else {
            elapsed = dateTime.until(now, ChronoUnit.HOURS);
            if(elapsed < 24L) {
               return elapsed + "h";
            } else {
               days = ChronoUnit.DAYS;
               elapsed = dateTime.until(now, days);
               // Seven full days still show as "7d". From eight days on, the age is replaced by
               // the M/d/yy date.
               return elapsed < 8L?elapsed + "d":shortDateFormatter.format(dateTime);
            }
         }
      }
   }

   public static String formatTime(LocalDateTime dateTime) {
      // The result is a 12-hour clock time with zero-padded hours, such as 09:30 AM.
      return timeFormatter.format(dateTime);
   }

   /**
    * The relative age shown under a collection row's author (formatRelative).
    */
   public static String formatDate(LocalDateTime dateTime) {
      return formatRelative(dateTime);
   }
}
