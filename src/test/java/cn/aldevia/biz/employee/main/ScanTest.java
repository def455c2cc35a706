/*
 * Drives the scan path from the main screen end to end. Tapping the scan icon must start
 * ScanActivity for a result. A generated QR picture is then set as the capture fragment's camera
 * frame, and the scanner's result is handed back to the main activity, which should open the route
 * named in the code's "url" with its "param" object as the "params" extra. Blank and non-JSON
 * results handed back afterwards must start nothing.
 */
package cn.aldevia.biz.employee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.qrcode.ScanActivity;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.router.BARouter;
import cn.aldevia.sdk.qrcode.CaptureFragment;
import cn.aldevia.sdk.qrcode.CodeUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends MainTestBase {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so the generated picture never
     * outlives the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Encodes the text as a 300x300 QR matrix and paints it one pixel per module, black where the
     * module is set and white elsewhere, into a PNG file in the temporary folder. The file name is
     * fixed, and TemporaryFolder.newFile throws if that file already exists, so this can be called
     * only once per test.
     */
    private File qrPicture(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File file = temp.newFile("code.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void scannedDeviceCodeOpensItsRouteWithTheParameters() throws Exception {
        // The route is registered before the scan so that "/device/ledger" in the scanned code
        // resolves to MaintainHistoryActivity when the result comes back.
        BARouter.getInstance().registerRoute("/device/ledger", RouteMeta.build(RouteType.ACTIVITY,
                MaintainHistoryActivity.class, "/device/ledger", "device", null, -1, Integer.MIN_VALUE));
        openMain();
        click(main.findViewById(R.id.iv_option_2));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The main screen must ask for a result with code 1001; receiveResult below reuses the
        // same intent so Robolectric matches it to that request.
        assertEquals(1001, scan.requestCode);

        // The code carries url "/device/ledger" and param {"deviceNo":"D-001"}, and that same
        // param object is expected back as the "params" string.
        CaptureFragment.setCameraFrame(main, qrPicture("{\"url\":\"/device/ledger\",\"param\":{\"deviceNo\":\"D-001\"}}").getPath());
        // Camera permission is granted before setup, so the scanner is created already holding it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup();
        // Decoding finishes asynchronously, so this pumps the main looper for up to 10 s until the
        // scanner finishes itself.
        CloudTestSupport.waitFor(scanner.get()::isFinishing, 10);
        ShadowActivity result = shadowOf(scanner.get());
        // Robolectric does not deliver activity results on its own, so the scanner's result code
        // and intent are passed to the main activity by hand.
        shadowOf(main).receiveResult(scan.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("{\"deviceNo\":\"D-001\"}", nextStarted(MaintainHistoryActivity.class).getStringExtra("params"));

        // Clears the starts recorded so far, so the final null check sees only what the two bad
        // results start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // An empty string and plain text that is not JSON are both fed in as successful scan
        // results.
        for (String text : new String[]{"", "not a device code"}) {
            shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CodeUtils.RESULT_STRING, text));
        }
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
