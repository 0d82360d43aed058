/*
 * Drives the app screen by screen inside one Robolectric test. Each iteration builds the activity
 * named by the current intent and settles pending work. It then prints and snapshots the window
 * and any dialogs still showing, and runs the scripted step for that activity, if any. Finally it
 * follows the next activity started within the app's package. The main looper is paused, so posted
 * work runs only when settle or an explicit idle moves it. Visits stop after ten screens.
 */
package com.solmerel.memories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmerel.memories.binding.ActivityCodeLoginBinding;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.binding.SplashBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): runs the app on Robolectric against the backend stand-in. It
 * creates the app's own AppApplication, launches the manifest's launcher activity, follows the
 * activities that the app itself starts, and for each screen prints its visible texts and writes a
 * PNG to target/screens. On the screens named in SCRIPT it then does what a new user does there
 * (agree, choose the SMS sign-in, enter phone and codes), so the run goes from the first launch to
 * the signed-in tab screen. Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    /** A new user's phone number. */
    private static final String PHONE = "13912345678";

    /** What the user does on a screen, after it was printed. */
    private interface Step {
        /**
         * May throw, so a step can wait or give up; any exception ends the launch run.
         */
        void run(Activity activity) throws Exception;
    }

    /** The script: screens (by activity name) where the user acts; other screens are only shown. */
    private static final Map<String, Step> SCRIPT = Map.of(
            "SplashActivity", AppLauncher::agreeAndSkipGuide,
            "LoginActivity", AppLauncher::useAnotherPhone,
            "CodeLoginActivity", AppLauncher::signInWithSmsCode);

    @Test
    public void launch() throws Exception {
        // Seeded before the first activity, so the home tab's first requests already find content.
        seedHomeData(Backend.server().store);
        // The home tab pulses a picture endlessly; frames come only as settle() moves the clock on.
        ShadowChoreographer.setPaused(true);
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The manifest's launcher intent; when there is none it is null and the loop never starts.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most ten screens, which stops a run whose activities keep starting one another.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup drives create, start, post-create, resume and visible, so the window is laid
            // out before it is printed.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            String name = screen + "-" + type.getSimpleName();
            System.out.println("== screen " + name);
            print(activity.getWindow().getDecorView(), "  ");
            save(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
            // getShownDialogs lists every dialog shown so far, so only the ones still showing are
            // printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("  -- dialog " + dialog.getClass().getSimpleName());
                    print(dialog.getWindow().getDecorView(), "    ");
                    save(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
                }
            }
            Step step = SCRIPT.get(type.getSimpleName());
            if (step != null) {
                step.run(activity);
                // Settles again so that the step's results, such as started activities or dialogs,
                // are in place before the next intent is read.
                settle();
            }
            // getNextStartedActivity consumes the recorded intent, and only intents for this
            // package are followed, so an intent to another app ends the run.
            Intent next = shadowOf(activity).getNextStartedActivity();
            intent = next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName()) ? next : null;
        }
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /** Lets background work (images, requests) post its results to the main thread, and draws. */
    private static void settle() throws InterruptedException {
        // About two seconds of looper time: twenty rounds of 50 ms, with 100 ms real sleeps
        // between them so background threads can post. The final idle runs whatever is due now.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Something for the home tab to show: another user's wish, a banner entry and a notice. */
    private static void seedHomeData(Store store) {
        synchronized (store) {
            Store.User author = store.newUser();
            Store.Wish wish = new Store.Wish();
            wish.id = store.newId();
            wish.userId = author.userId;
            wish.content = "爷爷，您种的梅树又开花了。";
            wish.createTime = store.timestamp();
            store.wishes.add(wish);
            Store.Carousel carousel = new Store.Carousel();
            carousel.id = String.valueOf(store.newId());
            carousel.title = "清明：一起追思";
            carousel.url = "carousel.example/qingming.jpg";
            store.carousels.add(carousel);
            store.broadcast = "欢迎使用追忆";
        }
    }

    /** Agrees to the privacy agreement, swipes to the last guide page and taps its button. */
    private static void agreeAndSkipGuide(Activity activity) {
        // The privacy agreement is taken to be the most recently shown dialog, with mOk as its
        // confirm button.
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("  > tap " + ((TextView) agreement.findViewById(R.id.mOk)).getText());
        agreement.findViewById(R.id.mOk).performClick();
        SplashBinding splash = Backend.binding(activity);
        splash.banner.setCurrentItem(splash.banner.getRealCount(), true);
        // Two seconds of looper time let the smooth scroll and its page callbacks finish before
        // skipText is read and tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("  > tap " + splash.skipText.getText());
        splash.skipText.performClick();
    }

    /** Ticks the agreement box and chooses another phone number (SMS code sign-in). */
    private static void useAnotherPhone(Activity activity) {
        ActivityLoginBinding login = Backend.binding(activity);
        System.out.println("  > tick the agreement box, tap " + login.tvLink.getText());
        login.cbRemember.setChecked(true);
        login.tvLink.performClick();
    }

    /** Enters the phone, the picture's code (as the server drew it) and the SMS code (as "sent"). */
    private static void signInWithSmsCode(Activity activity) {
        StubServer server = Backend.server();
        ActivityCodeLoginBinding code = Backend.binding(activity);
        String captcha = Backend.captchaAfter(null);
        System.out.println("  > enter " + PHONE + " and the picture's code " + captcha + ", tap " + code.tvTitle.getText());
        // The phone goes into etPassword and the picture's code into etPhone; the binding names
        // are used as they stand.
        code.etPassword.setText(PHONE);
        code.etPhone.setText(captcha);
        // tvTitle is tapped to request the SMS code, and waitUntil then holds the step until the
        // server has recorded a code for this phone.
        code.tvTitle.performClick();
        Backend.waitUntil("the SMS code", () -> server.sms.lastCode(PHONE) != null);
        System.out.println("  > SMS: " + server.sms.messages().get(server.sms.messages().size() - 1).text);
        code.etCode.setText(server.sms.lastCode(PHONE));
        System.out.println("  > enter the SMS code, tap " + code.tvLogin.getText());
        code.tvLogin.performClick();
        // The step ends only once the activity has recorded a started activity; peek leaves it in
        // place for the loop's getNextStartedActivity to consume.
        Backend.waitUntil("the signed-in screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private static void print(View view, String indent) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        for (String text : texts) {
            System.out.println(indent + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit texts are TextViews too, so their labels and entered text are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view that is not laid out has size 0, which createBitmap rejects, so a 1×1 bitmap is
        // written instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first so transparent parts of the window are not saved as
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
