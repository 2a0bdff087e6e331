/*
 * Stands in for the outside flyer service: the publications of a merchant and a publication's
 * products (the app's FlyerService, through its Retrofit client), the publication data that the
 * vendored FlyerView reads from api.fenrolor.com and its image tiles from tiles.example (both over
 * HTTPS, resolved here by the JVM hosts file). Serves the flyers of backend-data.json; each tile is
 * drawn from the flyer's background and its items' rectangles.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

final class FlyerRoutes {

    /** The tile edge in pixels, as FlyerView draws them. */
    private static final int TILE = 256;
    private final BackendData data;

    FlyerRoutes(BackendData data) {
        this.data = data;
    }

    void register(BackendServer s) {
        s.route("GET", "flyerkit/publications/{merchantId}", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.flyers) {
                JsonObject flyer = e.getAsJsonObject();
                if (flyer.get("merchant").getAsString().equals(c.path("merchantId"))) list.add(publication(flyer, c.query("store_code")));
            }
            return list;
        });
        s.route("GET", "flyerkit/publication/{flyerId}/products", c -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : flyer(c.path("flyerId")).getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String key : new String[]{"left", "top", "width", "height"}) o.add(key, item.get(key));
                if (item.has("product")) {
                    BackendData.Product p = data.product(item.get("product").getAsString());
                    o.addProperty("id", p.code);
                    o.addProperty("sku", p.code);
                    o.addProperty("name", p.name);
                    o.addProperty("brand", p.brand);
                    o.addProperty("current_price", p.sellingPrice());
                    o.addProperty("original_price", p.price);
                } else {
                    o.addProperty("name", item.get("name").getAsString());
                }
                products.add(o);
            }
            return products;
        });
        // FlyerView's own reads
        s.route("GET", "flyerkit/{version}/publication/{flyerId}/internal", c -> {
            JsonObject flyer = flyer(c.path("flyerId"));
            JsonObject o = new JsonObject();
            o.addProperty("path", "flyers/" + flyer.get("id").getAsInt() + "/");
            o.add("resolutions", flyer.get("resolutions"));
            o.add("width", flyer.get("width"));
            o.add("height", flyer.get("height"));
            return o;
        });
        s.route("GET", "flyers/{flyerId}/{tile}", this::tile);
    }

    /** The flyer's valid days ("yyyy-MM-dd'T'HH:mm:ss"), counted from today. */
    static String[] validDates(JsonObject flyer, LocalDate today) {
        LocalDate from = today.plusDays(flyer.get("startsInDays").getAsInt());
        LocalDate to = from.plusDays(flyer.get("days").getAsInt() - 1);
        return new String[]{from.atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                to.atTime(23, 59, 59).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)};
    }

    /** The flyer valid today, or null. */
    static JsonObject current(BackendData data) {
        for (JsonElement e : data.flyers) {
            JsonObject flyer = e.getAsJsonObject();
            int starts = flyer.get("startsInDays").getAsInt();
            if (starts <= 0 && starts + flyer.get("days").getAsInt() > 0) return flyer;
        }
        return null;
    }

    private JsonObject flyer(String id) {
        for (JsonElement e : data.flyers) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new HttpError(404, "PublicationNotFound", "no publication " + id);
    }

    private JsonObject publication(JsonObject flyer, String storeCode) {
        String[] valid = validDates(flyer, data.now().toLocalDate());
        JsonObject o = new JsonObject();
        o.add("id", flyer.get("id"));
        o.add("name", flyer.get("name"));
        o.addProperty("storeCode", storeCode);
        o.addProperty("flyer_type", "weekly");
        o.addProperty("valid_from", valid[0]);
        o.addProperty("valid_to", valid[1]);
        o.addProperty("available_from", valid[0]);
        o.addProperty("available_to", valid[1]);
        o.addProperty("total_pages", "1");
        return o;
    }

    /**
     * A tile "{resolution}_{column}_{row}.jpg": 256 pixels a side, each pixel covering the
     * resolution's content units; rows count from the bottom, where the grid is anchored.
     */
    private Object tile(Call c) throws IOException {
        JsonObject flyer = flyer(c.path("flyerId"));
        String[] parts = c.path("tile").replace(".jpg", "").split("_");
        if (parts.length != 3) throw new HttpError(404, "TileNotFound", "no tile " + c.path("tile"));
        float resolution = flyer.getAsJsonArray("resolutions").get(Integer.parseInt(parts[0])).getAsFloat();
        float size = TILE * resolution;
        int height = flyer.get("height").getAsInt();
        int rows = (int) Math.ceil(height / size);
        float left = Integer.parseInt(parts[1]) * size;
        float top = (rows - 1 - Integer.parseInt(parts[2])) * size - (rows * size - height);
        BufferedImage image = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.scale(1 / resolution, 1 / resolution);
        g.translate(-left, -top);
        g.setColor(Color.decode(flyer.get("background").getAsString()));
        g.fillRect(0, 0, flyer.get("width").getAsInt(), height);
        for (JsonElement e : flyer.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            g.setColor(Color.decode(item.get("colour").getAsString()));
            g.fillRect(item.get("left").getAsInt(), item.get("top").getAsInt(), item.get("width").getAsInt(), item.get("height").getAsInt());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
