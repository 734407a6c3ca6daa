/*
 * Holds one coin entry as Gson fills it from the widget API's JSON array, with every value kept as
 * text.
 */
package de.jalvabex.app.model;

public class Coin {
    public String id;

    public String symbol;

    public String name;

    public String image;

    public String image_base64;

    public String chart;

    public String chart_base64;

    public String current_price;

    public String price_change_24h;

    public String price_change_percentage_24h;

    public String volume_24h;

    public String market_cap_rank;

    public String market_cap;

    public String deepLink;

    /**
     * The widgets compare this to "green" to choose the positive or negative badge.
     */
    public String color;
}
