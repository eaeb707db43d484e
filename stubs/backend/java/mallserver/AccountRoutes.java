package mallserver;

/** The backend replacement's endpoints of this area. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(MallServer s) {
    }
}
