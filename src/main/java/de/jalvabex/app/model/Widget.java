package de.jalvabex.app.model;

/**
 * One news item, filled by Gson from the news API.
 */
public class Widget {
    private String title;

    private String date;

    private String deepLink;

    private String imageName;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageName() {
        return imageName;
    }
}
