package cobolauncher;

import java.util.ArrayList;
import java.util.List;

import app.launcher.remote.LauncherServiceStub;

/** Stand-in for Cobo Launcher's remote service: it records each icon pack it is asked to apply. */
public class CoboLauncherService extends LauncherServiceStub {
    public final List<String> applied = new ArrayList<>();

    public void applyIconPack(String packageName) {
        applied.add(packageName);
    }
}
