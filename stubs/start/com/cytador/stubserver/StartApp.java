// The host's part of a start (README's start command), not a test: under Robolectric it starts the stand-in
// server, lets Robolectric create the application, launches SpalshActivity with the launcher intent (or the
// deep link in -Dstart.uri), runs the main looper past the splash delay, starts what the app asked to start,
// then prints what is on screen and writes target/screen.png.
package com.cytador.stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytador.afcapp.activity.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        System.setProperty("server.base.url", server.start());
        try {
            String uri = System.getProperty("start.uri", "");
            Intent intent = uri.isEmpty()
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            Activity activity = Robolectric.buildActivity(SpalshActivity.class, intent).setup().get();
            for (int step = 0; step < 5; step++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) break;
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            report(activity);
        } finally {
            server.stop();
        }
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("== activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        System.out.println("== texts: " + texts(root));
        for (WebView web : webViews(root, new ArrayList<>())) {
            System.out.println("== web page: " + shadowOf(web).getLastLoadedUrl());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) System.out.println("== dialog: " + texts(dialogRoot));
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.save();
            canvas.translate((w - dialogRoot.getWidth()) / 2f, (h - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<WebView> webViews(View view, List<WebView> out) {
        if (view instanceof WebView) out.add((WebView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
