package com.calverex.fitment.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.event.ModuleEventDispatcher;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "## Start"): boots the Application, opens the launcher Activity and
 * follows the screens it opens; with -Dstart.route=KEY (and -Dstart.extras=k=v,k=v; k:int=v for a number) it then opens
 * that route as UrlRouter would; -Dstart.login=true first signs in the data file's sample account
 * through the user stand-in and sends the login event ("global_user_event", login true) as the
 * login flow does; -Dstart.taps=a,b,k=text (a tap route:KEY opens that route with the extras) then taps each view named by its id or its text on the screen (or its
 * open popup menu or dialog; else off the screen, scrolling lists), or types the text into view k, and follows what
 * opens (within 2 s) or, when the screen closes, goes back to the one under it with its result; -Dstart.again=true opens the launcher
 * once more at the end. Each screen's visible views and texts
 * go to target/start/NN-Activity.txt, with a PNG beside it where the graphics allow; the run's
 * steps go to target/start/start.log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    private final File outDir = new File("target/start");
    private final StringBuilder log = new StringBuilder();
    private int screens;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        for (File old : outDir.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = "target/no-native-libs"; // the device's; React's loader reads it
        step("application " + app.getClass().getName());
        step("registry " + (ModuleRegistry.isModuleConfigLoaded()
                ? "ModuleConfigClazzCache" : "empty: ModuleConfigClazzCache is not in the build yet"));
        LauncherApplicationAgent.getInstance().awaitStart(30000);
        if (Boolean.getBoolean("start.login")) {
            String[] signedIn = new String[1];
            ThingHomeSdk.getUserInstance().loginWithEmail("86", "fitter@example.com", "fitter123", new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    signedIn[0] = "signed in as " + user.getUid();
                }

                @Override
                public void onError(String code, String error) {
                    signedIn[0] = "sign-in refused: " + code;
                }
            });
            for (int i = 0; i < 250 && signedIn[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            step(signedIn[0]);
            Bundle login = new Bundle();
            login.putBoolean("login", true);
            step("login event heard by " + ModuleEventDispatcher.send("global_user_event", login) + " handler(s)");
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step("launcher " + launch.getComponent().getClassName());
        Activity current = follow(launch, app);
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) {
            current = route(current, route, app);
        }
        String taps = System.getProperty("start.taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (current != null) {
                current = tap.startsWith("route:") ? route(current, tap.substring(6), app) : tap(current, tap, app);
            }
        }
        if (Boolean.getBoolean("start.again")) {
            step("launcher again");
            current = follow(launch, app);
        }
        step("showing " + (current == null ? "no screen" : current.getClass().getName()));
        Files.write(new File(outDir, "start.log").toPath(), log.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the route with -Dstart.extras as UrlRouter would and follows the page that it opens. */
    private Activity route(Activity current, String route, Application app) throws Exception {
        Bundle extras = new Bundle();
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).endsWith(":int")) {
                extras.putInt(pair.substring(0, eq - 4), Integer.parseInt(pair.substring(eq + 1)));
            } else if (eq > 0) {
                extras.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        boolean opened = UrlRouter.execute(UrlRouter.makeBuilder(current != null ? current : app, route, extras));
        step("route " + route + " " + extras + (opened ? " opened" : " opened nothing"));
        shadowOf(Looper.getMainLooper()).idle(); // a route that asks the cloud first opens its page on the answer
        Intent next = current != null ? shadowOf(current).getNextStartedActivity() : null;
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            Activity shown = follow(next, app);
            current = shown != null ? shown : current;
        }
        return current;
    }

    /** Taps (or types into) the view that the spec names on the screen's open popup or dialog, else on the screen. */
    private Activity tap(Activity current, String spec, Application app) throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) { // the pages that closed go, as on a device
            if (opened.get(i).get().isFinishing()) {
                opened.remove(i).destroy();
            }
        }
        View root = shown(current);
        int eq = spec.indexOf('=');
        String name = eq > 0 ? spec.substring(0, eq) : spec;
        int asked = CloudServer.get().sent().size();
        View view = find(root, name, false);
        if (view == null) {
            view = find(root, name, true); // off the screen: a pager's other page, a list's row
        }
        if (view == null) {
            step("tap " + spec + ": no such view");
            return current;
        }
        if (eq > 0) {
            editor(view).setText(spec.substring(eq + 1));
        } else {
            View inside = view.isClickable() ? null : clickable(view); // a box (a check box's frame, say) passes the tap in
            view = inside != null ? inside : view;
            while (!view.isClickable() && view.getParent() instanceof View) { // a row's text: the row takes the tap
                view = (View) view.getParent();
            }
            if (!view.isEnabled()) { // a greyed-out button takes no tap
                step("tap " + spec + ": not enabled");
                return current;
            }
            view.performClick();
        }
        step("tap " + spec);
        Intent next = next(current, app);
        for (CloudServer.Sent sent : CloudServer.get().sent().subList(asked, CloudServer.get().sent().size())) {
            step("  asked the cloud stand-in " + sent.apiName + (sent.answered ? ": answered" : ": refused"));
        }
        if (next != null) {
            Activity shown = follow(next, app);
            return shown != null ? shown : current;
        }
        for (int i = opened.size() - 1; current.isFinishing() && i >= 0; i--) { // it closed: back to the screen under it, with its result
            Activity under = opened.get(i).get();
            if (!under.isFinishing()) {
                step("back to " + under.getClass().getName());
                try {
                    shadowOf(under).receiveResult(current.getIntent(), shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                } catch (RuntimeException notStartedHere) {
                    // opened by another screen
                }
                shadowOf(Looper.getMainLooper()).idle();
                current = under;
            }
        }
        save(current);
        return current;
    }

    /** The first clickable view that the view holds. */
    private static View clickable(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = child.getVisibility() != View.VISIBLE ? null : child.isClickable() ? child : clickable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view's own text field, or the first one that it holds. */
    private static TextView editor(View view) {
        if (view instanceof EditText || !(view instanceof ViewGroup)) {
            return (TextView) view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView field = editor(((ViewGroup) view).getChildAt(i));
            if (field instanceof EditText) {
                return field;
            }
        }
        return null;
    }

    /** The view of that text or id name on the screen; with scroll, any shown one, lists' rows off the screen scrolled in. */
    private static View find(View view, String name, boolean scroll) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean named = view instanceof TextView && name.contentEquals(((TextView) view).getText());
        if (!named && view.getId() != View.NO_ID) {
            try {
                named = name.equals(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (named && (scroll || view.getGlobalVisibleRect(new Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, scroll);
                if (found != null) {
                    return found;
                }
            }
        }
        if (scroll && view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            View screen = list.getRootView();
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : screen.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight() > 0 ? list.getHeight() : screen.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
                View row = list.getLayoutManager() != null ? list.getLayoutManager().findViewByPosition(position) : null;
                View found = row != null ? find(row, name, true) : null;
                if (found != null) {
                    return found;
                }
            }
            list.scrollToPosition(0); // not in this list: back to its top
        }
        return null;
    }

    /** Opens the intent's Activity and follows the ones it opens while it closes itself. */
    private Activity follow(Intent intent, Application app) throws Exception {
        Activity shown = null;
        for (int hop = 0; intent != null && hop < 6; hop++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> clazz;
            try {
                clazz = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                step("opened " + name + ": not in the build");
                return shown;
            }
            Activity activity;
            try {
                ActivityController<? extends Activity> page = Robolectric.buildActivity(clazz, intent).setup();
                opened.add(page);
                activity = page.get();
            } catch (Throwable e) { // a page that stops (React's native engine, say) is logged
                step("opened " + name + ": stopped at " + e);
                return shown;
            }
            step("opened " + name + (activity.isFinishing() ? " (closed itself)" : ""));
            save(activity);
            Intent next = next(activity, app);
            if (!activity.isFinishing()) {
                shown = activity;
                if (next != null) {
                    step("it opened " + next.getComponent().getClassName() + " in front");
                } else {
                    return shown;
                }
            }
            intent = next;
        }
        return shown;
    }

    /** The page that the screen opened, waiting up to 2 s (of the clock too) for one that opens on a later answer. */
    private static Intent next(Activity current, Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void save(Activity activity) throws Exception {
        // Lets the screen's background requests to the stand-ins answer first.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        screens++;
        String base = String.format("%02d-%s", screens, activity.getClass().getSimpleName());
        View root = shown(activity);
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        if (activity.getTitle() != null) {
            text.append("title: ").append(activity.getTitle()).append('\n');
        }
        describe(root, "", text);
        Files.write(new File(outDir, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        try {
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(outDir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            step("no PNG for " + base + ": " + e);
        }
    }

    /** What the screen shows on top: its open popup menu, else its open dialog, else the screen itself. */
    private static View shown(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView()
                : dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof WebView) {
            out.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private void step(String line) {
        log.append(line).append('\n');
        System.out.println("[start] " + line);
    }
}
