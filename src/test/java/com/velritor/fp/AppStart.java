package com.velritor.fp;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start with Robolectric as its host: launches HelpApplication and LancherActivity, then
 * plays the user's steps from -Dfp.script, separated by ';':
 * wait SECONDS | click ID_OR_TEXT | click LISTID#ROW | type ID TEXT | drag ID DY_PIXELS | back | launch |
 * open CLASS [KEY=VALUE ...] | fragment CLASS (shown in a plain FragmentActivity).
 * After each step it prints the shown screen and saves target/screens/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("fp.base_url") == null) {
            // the server replacement on this machine, never the address the app's Constant names
            System.setProperty("fp.base_url", "http://127.0.0.1:8080/xzfp/");
        }
        AppHost host = new AppHost().launch();
        show(host, 0, "launch");
        String[] steps = System.getProperty("fp.script", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] words = step.split(" ", 3);
            switch (words[0]) {
                case "wait":
                    host.waitFor(Long.parseLong(words[1]));
                    break;
                case "click":
                    host.click(step.substring(6));
                    break;
                case "type":
                    host.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "drag":
                    host.drag(words[1], Integer.parseInt(words[2]));
                    break;
                case "back":
                    host.back();
                    break;
                case "launch":
                    host.launch();
                    break;
                case "fragment":
                    host.show((Fragment) Class.forName(words[1]).getDeclaredConstructor().newInstance());
                    break;
                case "open":
                    String[] parts = step.split(" ");
                    Intent intent = new Intent().setClassName(host.app(), parts[1]);
                    for (int k = 2; k < parts.length; k++) {
                        String[] pair = parts[k].split("=", 2);
                        if (pair[1].matches("-?\\d{1,9}")) {
                            intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                        } else if (pair[1].matches("true|false")) {
                            intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                        } else {
                            intent.putExtra(pair[0], pair[1]);
                        }
                    }
                    host.open(intent);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            show(host, i + 1, step);
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        System.out.println("-- step " + n + ": " + step);
        System.out.print(host.screen());
        if (host.top() != null) {
            host.savePng(new File(String.format("target/screens/%02d-%s.png", n, host.top().getClass().getSimpleName())));
        }
    }
}
