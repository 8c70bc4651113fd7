/*
 * Drives the app end to end without assertions: start owns the flow, settle runs between screens,
 * and show with dump only read views. Control goes from a local StubServer to the resolved
 * launcher activity, then to each activity the previous one started, so only the last screen is
 * drawn to the PNG. NATIVE graphics mode is used so that drawing the decor view renders real
 * pixels.
 */
package com.norrolin.drasazo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: launches the manifest's MAIN/LAUNCHER activity under Robolectric, follows the
 * activities it opens, prints what each screen shows and saves target/screenshots/start.png.
 * Surefire's default includes don't match it, so only this runs it:  mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; base() then reports the real address, and the
        // property is set, with a trailing slash, before any activity is built.
        StubServer backend = StubServer.start(0); // the app's backend, on localhost
        System.setProperty("drasazo.server", backend.base() + "/");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Takes the first match; with no launcher activity the empty list makes get(0) throw.
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setClassName makes the launcher intent explicit, so the activity receives the same
        // action and category it would from a home screen.
        Activity activity = Robolectric.buildActivity(cls, launcher.setClassName(
                RuntimeEnvironment.getApplication(), name)).setup().visible().get();
        show(activity);
        // follow the screens that the app opens by itself (the splash goes on to the main screen)
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextCls, next).setup().visible().get();
            // Followed screens wait about two seconds (40 rounds of 50 ms) for their data; the
            // first screen is shown without waiting.
            settle();
            show(activity);
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0, which is why each activity is made
        // visible() and so laid out before this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("=== screenshot: " + out.getAbsolutePath());
        backend.stop();
    }

    /** lets network answers that arrive on other threads reach the main thread */
    private static void settle() throws InterruptedException {
        // Each round runs all tasks now due on the main looper, then sleeps so background threads
        // can post more.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, 0);
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids with no resource entry name make getResourceEntryName throw, and those are
            // printed in hex instead.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        try { // TextView, and any view with a public CharSequence getText() (QMUIQQFaceView)
            // getMethod finds only public methods, inherited ones included; a view without getText
            // throws NoSuchMethodException, which is ignored, and empty text is left out.
            Object text = v.getClass().getMethod("getText").invoke(v);
            if (text instanceof CharSequence && ((CharSequence) text).length() > 0) sb.append(" \"").append(text).append('"');
        } catch (ReflectiveOperationException ignored) { }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
