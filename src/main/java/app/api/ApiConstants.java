package app.api;

public final class ApiConstants {

    /**
     * Base URL for API calls, ending in "/" so relative endpoint paths resolve under it.
     */
    public static final String BASE_URL = System.getProperty("calmetix.api.url", "https://" + "api.homeapp.example" + "/api/v1/");

    /**
     * The S3 bucket of the app's media: uploads, and the curated videos under "curated_videos/".
     */
    public static final String S3_BUCKET_NAME = "example-media-bucket";

    /**
     * The Cognito identity pool whose guest credentials sign the S3 requests, and its region.
     */
    public static final String COGNITO_IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID";

    public static final com.amazonaws.regions.Regions COGNITO_REGION = com.amazonaws.regions.Regions.US_EAST_1;

    /**
     * One endpoint that answers for both Cognito Identity and S3 in place of AWS's own hosts, from
     * the system property "calmetix.aws.url" (as BASE_URL's "calmetix.api.url"); null, the default,
     * means AWS's hosts.
     */
    public static final String AWS_ENDPOINT = System.getProperty("calmetix.aws.url");
}
