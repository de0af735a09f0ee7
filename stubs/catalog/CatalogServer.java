/*
 * Stand-in for the colouring catalogue's image server, which can not be reached here: serves every
 * page the catalogue lists, small or big, as its category's placeholder image from
 * stubs/catalog/images, and points ImageCatalog at itself on this machine.
 */
package catalog;

import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoryType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.gallery.ImageCatalog;

public final class CatalogServer {
    private static final Path IMAGES = Paths.get("stubs", "catalog", "images");

    private CatalogServer() {
    }

    /** Starts the server on a free port of this machine and sets ImageCatalog's base URL to it. */
    public static HttpServer start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/images/", CatalogServer::serve);
        server.start();
        System.setProperty(ImageCatalog.BASE_URL_SETTING,
                "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/images/");
        return server;
    }

    /** Paths are /images/{small|big}/{category}/{page}. */
    private static void serve(HttpExchange exchange) throws IOException {
        String[] parts = URLDecoder.decode(exchange.getRequestURI().getPath(), StandardCharsets.UTF_8.name()).split("/", 5);
        byte[] body = null;
        if (parts.length == 5 && (parts[2] + "/").matches(ImageCatalog.getSmallPath() + "|" + ImageCatalog.getBigPath())) {
            for (ColoringCategoryType type : ColoringCategoryType.values()) {
                if (type.getPath().equals(parts[3] + "/") && type.getImages().contains(parts[4])) {
                    body = Files.readAllBytes(IMAGES.resolve(parts[3] + ".png"));
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
