package cn.aldevia.cloud;

import static org.junit.Assert.fail;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stand-in cloud for a test: {@code @Rule public CloudTestSupport cloud = new CloudTestSupport();}
 * starts it with the seed on a free loopback port before each test and stops it after. (Under
 * Robolectric use @Rule: a static @ClassRule field is not the one the sandboxed test reads.)
 */
public class CloudTestSupport extends ExternalResource {

    public CloudServer server;

    @Override
    protected void before() throws Throwable {
        server = new CloudServer(Paths.get(CloudServer.DEFAULT_SEED)).start(0);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return server.url();
    }

    /** Runs the main looper's due tasks until the condition holds; fails after the time-out. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("condition not met within " + seconds + " s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
