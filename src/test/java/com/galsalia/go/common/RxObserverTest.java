/*
 * Checks the callback order of RxObserver against real HTTP answers. An anonymous view and
 * anonymous observers log each callback into one shared buffer. The tests compare that buffer with
 * an exact string and check which screen, if any, was started.
 */
package com.galsalia.go.common;

import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.view.activity.ALoginActivity;
import com.galsalia.zh_mall.net.RxObserver;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The observers' dispatch on the envelope, driven by real requests to the backend replacement. */
public class RxObserverTest extends MallTestBase {

    /**
     * Each test gets a fresh instance, so the log starts empty.
     */
    private final StringBuilder calls = new StringBuilder();
    private final IView view = new IView() {
        public void failure(String msg) { }
        public void showLoading() { }
        // Only dismissLoading is logged, to show where it falls relative to success or error.
        public void dismissLoading() { calls.append("dismiss;"); }
    };

    private IUserApi api() {
        return Http.get().apiService(IUserApi.class);
    }

    /**
     * Records the code and message of each error, for example "error:401:请先登录;".
     */
    private <T> RxObserver<T> observer() {
        return new RxObserver<T>(view) {
            protected void success(T data) { calls.append("success;"); }
            protected void error(String code, String msg) { calls.append("error:").append(code).append(':').append(msg).append(';'); }
        };
    }

    @Test
    public void onlyNotLoggedInOpensTheLoginScreen() {
        api().loginByPwd("13800000000", "wrong").subscribe(observer());
        // A 400 answer from a wrong password must not start any screen.
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        api().getUserMyInfo().subscribe(observer());
        // For answers from the server, error comes before dismiss; only the 401 from getUserMyInfo
        // leads to the login screen below.
        assertEquals("error:400:密码错误;dismiss;error:401:请先登录;dismiss;", calls.toString());
        assertEquals(ALoginActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkFailureCallsError() throws Exception {
        // Binds port 0 to get a free port, then releases it when the try block ends, so requests
        // to that port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        api().loginByPwd("13800000000", "123456").subscribe(observer());
        // When the connection fails, dismiss comes first, followed by error code -1 with the
        // network message.
        assertEquals("dismiss;error:-1:网络连接失败，请检查网络;", calls.toString());
    }
}
