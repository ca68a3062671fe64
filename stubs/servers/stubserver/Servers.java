package stubserver;

import java.io.IOException;

/**
 * Starts both stand-in servers on 127.0.0.1, sharing one set of accounts: MainApiServer for the
 * main API and ShopApiServer for the shop API. main takes the two ports (0 = any free port) and
 * prints the value of the system property pelvatro.api.hosts that routes the app to them.
 */
public final class Servers {
    /** Hosts of the main API and of the files it serves (pdfs and videos under /assets/). */
    static final String[] MAIN_HOSTS = {"api.healthapp.example", "api.app.example", "api.app-host.example",
            "api.app-server.example", "api.clinicapp.example", "api.docs-app.example", "api.health-docs.example",
            "api.curalink.example", "api.tutorials-host.example", "api.videohost.example"};
    static final String[] SHOP_HOSTS = {"store.example"};

    public final MainApiServer main;
    public final ShopApiServer shop;

    private Servers(MainApiServer main, ShopApiServer shop) {
        this.main = main;
        this.shop = shop;
    }

    public static Servers start(int mainPort, int shopPort) throws IOException {
        MainApiServer main = MainApiServer.start(mainPort);
        return new Servers(main, ShopApiServer.start(shopPort, main.accounts));
    }

    /** The value for pelvatro.api.hosts, e.g. "api.healthapp.example=127.0.0.1:8081,...". */
    public String hosts() {
        StringBuilder s = new StringBuilder();
        for (String host : MAIN_HOSTS)
            s.append(s.length() == 0 ? "" : ",").append(host).append("=127.0.0.1:").append(main.port());
        for (String host : SHOP_HOSTS)
            s.append(",").append(host).append("=127.0.0.1:").append(shop.port());
        return s.toString();
    }

    public void stop() {
        main.stop();
        shop.stop();
    }

    public static void main(String[] args) throws IOException {
        Servers s = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("main API stand-in on 127.0.0.1:" + s.main.port() + ", shop API stand-in on 127.0.0.1:" + s.shop.port());
        System.out.println("-Dpelvatro.api.hosts=" + s.hosts());
    }
}
