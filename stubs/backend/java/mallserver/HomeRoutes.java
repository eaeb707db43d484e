package mallserver;

/** The backend replacement's endpoints of this area. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(MallServer s) {
    }
}
