package mallserver;

/** The backend replacement's endpoints of this area. */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static void register(MallServer s) {
    }
}
