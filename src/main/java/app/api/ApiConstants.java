package app.api;

public final class ApiConstants {

    /**
     * Base URL for API calls, ending in "/" so relative endpoint paths resolve under it.
     */
    public static final String BASE_URL = System.getProperty("calmetix.api.url", "https://" + "api.homeapp.example" + "/api/v1/");
}
