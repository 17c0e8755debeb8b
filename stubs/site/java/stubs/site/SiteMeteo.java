package stubs.site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Doublure du site de prévisions météo utilisée par les tests ; lancement :
 * {@code javac -d /tmp/sitecls stubs/site/java/stubs/site/SiteMeteo.java && java -cp /tmp/sitecls stubs.site.SiteMeteo 8080}.
 * Petit serveur HTTP de fichiers statiques, lié à 127.0.0.1, qui sert les fichiers placés sous une racine.
 */
public final class SiteMeteo {

    private final HttpServer serveur;
    private final ExecutorService executeur;

    private SiteMeteo(HttpServer serveur, ExecutorService executeur) {
        this.serveur = serveur;
        this.executeur = executeur;
    }

    /** Démarre le serveur sur le port donné (0 = port libre quelconque) en servant les fichiers sous {@code racine}. */
    public static SiteMeteo demarrer(Path racine, int port) throws IOException {
        Path base = racine.toAbsolutePath().normalize();
        HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executeur = Executors.newFixedThreadPool(4);
        serveur.createContext("/", echange -> servir(base, echange));
        serveur.setExecutor(executeur);
        serveur.start();
        return new SiteMeteo(serveur, executeur);
    }

    /** Adresse du serveur, sans barre oblique finale, par exemple {@code http://127.0.0.1:43121}. */
    public String getAdresse() {
        return "http://127.0.0.1:" + serveur.getAddress().getPort();
    }

    /** Arrête le serveur immédiatement. */
    public void arreter() {
        serveur.stop(0);
        executeur.shutdownNow();
    }

    /** Racine par défaut : {@code stubs/site/www} relatif au répertoire courant (la racine du dépôt). */
    public static Path racineParDefaut() {
        return Paths.get("").toAbsolutePath().resolve("stubs/site/www");
    }

    /** Répond à une requête : GET uniquement, 404 pour un chemin hors racine, un dossier ou un fichier absent. */
    private static void servir(Path base, HttpExchange echange) throws IOException {
        try (echange) {
            if (!"GET".equals(echange.getRequestMethod())) { echange.sendResponseHeaders(405, -1); return; }
            // Chemin brut décodé en UTF-8 (« + » conservé tel quel, seuls les %XX sont décodés)
            String brut = echange.getRequestURI().getRawPath().replace("+", "%2B");
            Path fichier = null;
            try {
                fichier = base.resolve(URLDecoder.decode(brut, StandardCharsets.UTF_8).replaceFirst("^/+", "")).normalize();
            } catch (RuntimeException e) { /* chemin invalide : 404 plus bas */ }
            if (fichier == null || !fichier.startsWith(base) || !Files.isRegularFile(fichier)) {
                echange.sendResponseHeaders(404, -1); // hors racine, dossier ou fichier absent
                return;
            }
            byte[] octets = Files.readAllBytes(fichier);
            String nom = fichier.getFileName().toString();
            echange.getResponseHeaders().set("Content-Type",
                    nom.endsWith(".gif") ? "image/gif" : "text/html; charset=utf-8");
            echange.sendResponseHeaders(200, octets.length);
            try (OutputStream sortie = echange.getResponseBody()) {
                sortie.write(octets);
            }
        }
    }

    /** Lance le serveur sur le port {@code args[0]} (8080 par défaut) avec la racine par défaut, jusqu'à interruption. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SiteMeteo site = demarrer(racineParDefaut(), port);
        System.out.println("Site météo de test démarré : " + site.getAdresse());
    }
}
