/*
 * Calls the app's HomeInternet and PersonInternet methods directly against the server and checks
 * the answers. The tests cover sign-in codes, paging of the love circle, toggling a collection,
 * and the error codes for bad values. Every request goes through answer, which sends it from the
 * top screen, settles the host and insists on exactly one successful callback. login, page and
 * collect each wrap one call, and launch runs before each test so a screen exists to send from.
 */
package com.velritor.fp;

import com.velritor.fp.data.CollectionStatus;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelpData;
import com.velritor.fp.data.LoginStatus;
import com.velritor.fp.data.TotalCount;
import com.velritor.fp.data.VerfyStatus;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.velritor.fp.config.Constant.SERVICE_CODE.CODE_DATA_NO_EXIST;
import static com.velritor.fp.config.Constant.SERVICE_CODE.CODE_OK;
import static com.velritor.fp.config.Constant.SERVICE_CODE.CODE_PARAM_ERROR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server's rules the jobs rest on, through the app's own internet calls. */
public class ServerRulesTest extends JobTest {

    private static final String HELPER = "13900000003";

    @Before
    public void launch() {
        host.launch();
    }

    @Test
    public void onlyTheIssuedCodeSignsIn() {
        // Before any code has been requested, even a well-formed code is refused.
        assertEquals(CODE_PARAM_ERROR, login(HELPER, 2, "123456").getError());
        assertTrue(this.<CommonBean<VerfyStatus>>answer(cb -> PersonInternet.doGetVerfyCode(HELPER, 2, cb)).available());
        String issued = code(HELPER);
        // The wrong code is built to differ from the issued one: 000001 if the issued code is
        // 000000, otherwise 000000. The issued code with the wrong role, 1, is refused too.
        assertEquals(CODE_PARAM_ERROR, login(HELPER, 2, "000000".equals(issued) ? "000001" : "000000").getError());
        assertEquals(CODE_PARAM_ERROR, login(HELPER, 1, issued).getError());

        CommonBean<LoginStatus> signedIn = login(HELPER, 2, issued);
        assertEquals(CODE_OK, signedIn.getError());
        assertEquals(3, signedIn.getData().getId());
        assertEquals(2, signedIn.getData().getType());
        // The issued code works only once; sending it again after a good sign-in is refused.
        assertEquals(CODE_PARAM_ERROR, login(HELPER, 2, issued).getError());
    }

    @Test
    public void theLoveCircleComesAPageAtATime() {
        int total = Integer.parseInt(this.<CommonBean<TotalCount>>answer(HomeInternet::doGetTotalCount)
                .getData().getRecourse());
        HelpCricle first = page(1);
        assertEquals(10, first.getLbxx().size());
        // The page count is the ceiling of total / 10; for 23 items, (23 + 9) / 10 = 3.
        assertEquals((total + 9) / 10, first.getPagecount());

        Set<String> ids = new HashSet<>();
        List<HelpData> all = new ArrayList<>();
        // Every page is fetched. Together they must hold exactly total items with no id repeated,
        // and the page after the last must be empty.
        for (int p = 1; p <= first.getPagecount(); p++) {
            all.addAll(page(p).getLbxx());
        }
        for (HelpData help : all) {
            ids.add(help.getId());
        }
        assertEquals(total, all.size());
        assertEquals(total, ids.size());
        assertTrue(page(first.getPagecount() + 1).getLbxx().isEmpty());
    }

    @Test
    public void collectingAgainTogglesBack() {
        // Each call flips the collect state of help 1 for user 3, so the codes alternate "1", "2",
        // "1".
        assertEquals("1", collect("1").getData().getCode());
        assertEquals("2", collect("1").getData().getCode());
        assertEquals("1", collect("1").getData().getCode());
    }

    @Test
    public void aBadValueGetsTheErrorItNames() {
        // Help id 999 does not exist, and a ten-digit phone number is a bad parameter.
        assertEquals(CODE_DATA_NO_EXIST, collect("999").getError());
        assertEquals(CODE_PARAM_ERROR, this.<CommonBean<VerfyStatus>>answer(
                cb -> PersonInternet.doGetVerfyCode("1390000000", 2, cb)).getError());
    }

    private CommonBean<LoginStatus> login(String phone, int type, String code) {
        return answer(cb -> PersonInternet.doLogin(cb, phone, type + "", code));
    }

    private HelpCricle page(int page) {
        return this.<CommonBean<HelpCricle>>answer(cb -> HomeInternet.doGetIndexLoveCircle(page, cb)).getData();
    }

    /** User 3 (a helper) collects or uncollects help id. */
    private CommonBean<CollectionStatus> collect(String id) {
        return answer(cb -> PersonInternet.doCollectOrCancle(id, "1", "3", "2", cb));
    }

    private interface Request<T> {
        void send(RCallback<T> callback);
    }

    /** Sends a request from the shown screen and returns the server's answer once it is back. */
    private <T> T answer(Request<T> request) {
        // A list rather than a local variable lets the anonymous callback record the answer. After
        // settle exactly one answer must be there, and a failure throws at once.
        final List<T> answers = new ArrayList<>();
        request.send(new RCallback<T>(host.top()) {
            @Override
            public void success(T answer) {
                answers.add(answer);
            }

            @Override
            public void failure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        host.settle();
        assertEquals(1, answers.size());
        return answers.get(0);
    }
}
