package mallserver;

/** The backend replacement's endpoints of this area. */
final class AfterSaleRoutes {
    private AfterSaleRoutes() {
    }

    static void register(MallServer s) {
    }
}
