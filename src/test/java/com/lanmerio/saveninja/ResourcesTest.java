/*
 * Checks that the generated R constants, including those of two Google library R classes, resolve
 * to real resources, and that the Unity Ads layouts and the AdsAttrs styleable behave as their
 * constants claim. The first test walks each nested type of each R class by reflection and looks
 * every id up in the application's Resources. The layout test inflates each layout with no parent
 * and checks the widget class found under each id. The styleable test builds an attribute set,
 * resolves it through the AdsAttrs array and reads each value back by its index constant.
 */
package com.lanmerio.saveninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantOfTheThreeRClassesNamesItsResource() throws Exception {
        Resources res = context.getResources();
        // All three classes are expected to resolve into this app's own package, as the
        // package-name assertion below requires.
        Class<?>[] rs = {R.class, com.google.android.gms.gass.R.class, com.google.android.gms.ads.impl.R.class};
        for (Class<?> r : rs) {
            for (Class<?> type : r.getClasses()) {
                // The styleable fields hold int arrays and attribute indices rather than resource
                // ids, so getInt would throw on the arrays and the lookups would fail on the
                // indices.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // R fields are static, so no instance is passed.
                    int id = field.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, "com.lanmerio.saveninja", res.getResourcePackageName(id));
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    // Resource names may contain dots, for example a style named A.B, while the
                    // field is named A_B, so dots are mapped to underscores before comparing.
                    assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void eachLayoutInflatesWithTheViewsItsIdsName() {
        View toggle = inflate(R.layout.unityads_button_audio_toggle);
        assertTrue(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves) instanceof ImageView);
        assertTrue(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX) instanceof ImageView);

        assertTrue(inflate(R.layout.unityads_button_pause).findViewById(R.id.unityAdsPauseButton) instanceof ImageButton);
        // This layout has no ids to check; the call only proves it inflates without throwing.
        inflate(R.layout.unityads_view_video_paused);

        View play = inflate(R.layout.unityads_view_video_play);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        int[] texts = {R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown,
                R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix};
        for (int id : texts) {
            assertTrue(play.findViewById(id) instanceof TextView);
        }
        assertTrue(play.findViewById(R.id.unityAdsAudioToggleView) instanceof ImageButton);
    }

    @Test
    public void adsAttrsGiveEachValueAtItsIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "BANNER,LARGE_BANNER")
                .addAttribute(R.attr.adUnitId, "unit-1")
                .build();
        // Each AdsAttrs_* constant is a position within this array, so getString reads back the
        // value given for that attribute.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,LARGE_BANNER", values.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit-1", values.getString(R.styleable.AdsAttrs_adUnitId));
        // The array goes back to a shared pool here and must not be read afterwards.
        values.recycle();
    }

    /**
     * With a null root, the layout's root view itself is returned, and its layout parameters are
     * not applied.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }
}
