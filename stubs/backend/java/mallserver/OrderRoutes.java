package mallserver;

/** The backend replacement's endpoints of this area. */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(MallServer s) {
    }
}
