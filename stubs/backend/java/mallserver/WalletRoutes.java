package mallserver;

/** The backend replacement's endpoints of this area. */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(MallServer s) {
    }
}
