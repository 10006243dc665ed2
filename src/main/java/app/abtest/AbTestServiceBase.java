/*
 * Base for A/B setting services. initialize copies the incoming settings, hands the copy to the
 * subclass's loadSettings and returns it. fillSettingsList gives each setting a value and a
 * source. That is the first variation whose name the predicate accepts, marked NETWORK, or else
 * the setting's default, marked DEFAULT. Dev settings always keep the default. Every step is
 * logged through the shared logger, which setDebugLog switches on or off.
 */
package app.abtest;

import kotlin.jvm.functions.Function1;

import ru.melrivel.android.abtest.service.base.SettingService;
import app.logging3.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import ru.melrivel.android.abtest.models.SettingModel;
import ru.melrivel.android.abtest.models.SourceType;
import ru.melrivel.android.abtest.models.Variations;

public abstract class AbTestServiceBase implements SettingService {
    public final Logger2 logger = new Logger2(0);

    @Override
    public List<SettingModel> initialize(List<SettingModel> listSetting) {
        // The copy is shallow. The caller's list keeps its own order and size, but the
        // SettingModel objects are shared, so values set later are visible through both lists.
        ArrayList<SettingModel> settings = new ArrayList<>(listSetting);
        logger.log("Start init service " + getClass().getName());
        loadSettings(settings);
        return settings;
    }

    public abstract void loadSettings(ArrayList<SettingModel> settings);

    public final void fillSettingsList(ArrayList<SettingModel> settings, Function1<? super String, Boolean> predicate) {
        logger.log("START FILL LIST AB TEST");
        int i = 0;
        // Size is read once, so entries added to the list during the loop are not visited.
        int size = settings.size();
        while (i < size) {
            SettingModel setting = (SettingModel) settings.get(i);
            logger.log("-----------------------");
            String message = "Test is " + setting;
            logger.log(message);
            message = "Dev is - " + setting.getDev();
            logger.log(message);
            message = "Default variant - " + setting.getDefault();
            logger.log(message);
            String defaultVariant = setting.getDefault();
            SourceType source = SourceType.DEFAULT;
            String variant = defaultVariant;
            // Dev settings skip the predicate and keep the default value with source DEFAULT.
            if (!setting.getDev()) {
                // First variation whose name the predicate accepts
                Iterator<Variations> iterator = setting.getListVariations().iterator();
                Object value = null;
                while (iterator.hasNext()) {
                    Variations candidate = iterator.next();
                    if ((Boolean) predicate.invoke(candidate.getName())) {
                        value = candidate;
                        break;
                    }
                }

                Variations serverVariant = (Variations) value;
                String enabledVariant = "Server variant - " + serverVariant;
                logger.log(enabledVariant);
                if (serverVariant == null) {
                    enabledVariant = setting.getDefault();
                } else {
                    enabledVariant = serverVariant.getName();
                    if (enabledVariant == null) {
                        enabledVariant = setting.getDefault();
                    }
                }
                // Example: with variations A and B and a predicate accepting only B, the value is
                // B and the source is NETWORK. If no name is accepted, or the match has a null
                // name, the default is used with source DEFAULT.
                if (serverVariant == null ? true : serverVariant.getName() == null) {
                    source = SourceType.DEFAULT;
                } else {
                    source = SourceType.NETWORK;
                }
                variant = enabledVariant;
            }
            message = "Enabled variant - " + variant;
            logger.log(message);
            setting.setValue(variant, source);
            ++i;
        }
        logger.log("-----------------------");
    }

    @Override
    public void setDebugLog(boolean condition) {
        // Only switches the logger; settings are still filled.
        logger.setEnabled(condition);
    }
}
