// Stand-in for the widget API (coins and news), which can't be reached from here (see README).
package widgetapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers GET /api/widget/coins?vs_currency=C&ids=a,b and GET /api/widget/news/N on 127.0.0.1,
 * computing its answers from the small tables below.
 */
public class WidgetApiServer {

    /** Amounts in US dollars; change24h in percent. */
    private record CoinRow(String id, String name, String symbol, int rank, double price,
                           double change24h, double marketCap, double volume24h) {
    }

    private record Currency(double perDollar, String sign) {
    }

    private record NewsItem(String date, String title, String slug) {
    }

    private static final List<CoinRow> COINS = List.of(
            new CoinRow("bitcoin", "Bitcoin", "btc", 1, 64000, 2.4, 1.26e12, 3.1e10),
            new CoinRow("ethereum", "Ethereum", "eth", 2, 3100, -1.2, 3.7e11, 1.4e10),
            new CoinRow("tether", "Tether", "usdt", 3, 1, 0.01, 1.1e11, 5.2e10),
            new CoinRow("solana", "Solana", "sol", 5, 145, -3.5, 6.5e10, 2.8e9));

    private static final Map<String, Currency> CURRENCIES = Map.of(
            "usd", new Currency(1, "$"),
            "eur", new Currency(0.92, "€"),
            "gbp", new Currency(0.79, "£"));

    private static final List<NewsItem> NEWS = List.of(
            new NewsItem("2026-12-11", "Stablecoin supply reaches a new high", "stablecoin-supply"),
            new NewsItem("2026-12-16", "Bitcoin holds above 60,000 dollars", "bitcoin-holds"),
            new NewsItem("2026-12-12", "Exchanges report a quiet week", "quiet-week"),
            new NewsItem("2026-12-15", "Ethereum developers set the next upgrade date", "ethereum-upgrade"),
            new NewsItem("2026-12-13", "Solana fees fall after the network update", "solana-fees"),
            new NewsItem("2026-12-14", "Regulators publish new rules for wallets", "wallet-rules"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Widget API stand-in on http://127.0.0.1:" + port);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/widget/coins", WidgetApiServer::coins);
        server.createContext("/api/widget/news/", WidgetApiServer::news);
        server.start();
        return server;
    }

    private static void coins(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Currency currency = CURRENCIES.get(query.getOrDefault("vs_currency", "").toLowerCase(Locale.ROOT));
        if (currency == null) {
            send(exchange, 400, "{\"error\":\"unknown vs_currency\"}");
            return;
        }
        List<Map<String, String>> answer = new ArrayList<>();
        for (String id : query.getOrDefault("ids", "").split(",")) {
            for (CoinRow coin : COINS) {
                if (coin.id().equals(id)) {
                    answer.add(coinJson(coin, currency));
                }
            }
        }
        send(exchange, 200, new Gson().toJson(answer));
    }

    private static Map<String, String> coinJson(CoinRow coin, Currency currency) {
        boolean rise = coin.change24h() >= 0;
        double change = coin.price() * coin.change24h() / (100 + coin.change24h());
        Map<String, String> json = new LinkedHashMap<>();
        json.put("id", coin.id());
        json.put("symbol", coin.symbol());
        json.put("name", coin.name());
        json.put("image", coin.id() + ".png");
        json.put("image_base64", png(coin.id() + ".png"));
        json.put("chart", rise ? "chart-green.png" : "chart-red.png");
        json.put("chart_base64", png(rise ? "chart-green.png" : "chart-red.png"));
        json.put("current_price", money(currency, coin.price(), 2));
        json.put("price_change_24h", (rise ? "+" : "-") + money(currency, Math.abs(change), 2));
        json.put("price_change_percentage_24h", String.format(Locale.US, "%+.2f%%", coin.change24h()));
        json.put("volume_24h", money(currency, coin.volume24h(), 0));
        json.put("market_cap_rank", String.valueOf(coin.rank()));
        json.put("market_cap", money(currency, coin.marketCap(), 0));
        json.put("deepLink", "jalvabex://coins/" + coin.id());
        json.put("color", rise ? "green" : "red");
        return json;
    }

    private static void news(HttpExchange exchange) throws IOException {
        int count;
        try {
            count = Integer.parseInt(exchange.getRequestURI().getPath().substring("/api/widget/news/".length()));
        } catch (NumberFormatException e) {
            send(exchange, 404, "{\"error\":\"no such news count\"}");
            return;
        }
        List<Map<String, String>> answer = new ArrayList<>();
        NEWS.stream().sorted(Comparator.comparing(NewsItem::date).reversed()).limit(Math.max(count, 0))
                .forEach(item -> answer.add(Map.of(
                        "title", item.title(),
                        "date", item.date(),
                        "deepLink", "https://news.example/articles/" + item.slug(),
                        "imageName", png("news.png"))));
        send(exchange, 200, new Gson().toJson(answer));
    }

    private static String money(Currency currency, double dollars, int decimals) {
        return currency.sign() + String.format(Locale.US, "%,." + decimals + "f", dollars * currency.perDollar());
    }

    private static String png(String name) {
        try (InputStream in = WidgetApiServer.class.getResourceAsStream(name)) {
            return Base64.getEncoder().encodeToString(in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException("Missing " + name, e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
