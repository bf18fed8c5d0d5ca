/*
 * Drives the start screen and the quiz through Robolectric by typing text, clicking buttons and
 * tapping list items, then checks the NUSTATYMAI preferences, the SpejimuDB rows, toasts and
 * started intents. The helpers open the preferences and the database under the same names the app
 * uses, so assertions read what the activities wrote. pradeti presses a start button and, when
 * asked, builds the quiz from the captured intent; atsakyti then answers it from outside by
 * pairing the shown quantity with its formula. Results reach the start screen only when a
 * MainActivity is rebuilt from the quiz's return intent.
 */
package com.example.mano.fizikosformuls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class FizikosformulsTest {
    SharedPreferences nustatymai() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NUSTATYMAI", 0);
    }

    SpejimuDB db() {
        return new SpejimuDB(RuntimeEnvironment.getApplication(), "SpejimuDB", null, 1);
    }

    MainActivity pradinis(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    String tekstas(MainActivity langas, int id) {
        return ((TextView) langas.findViewById(id)).getText().toString();
    }

    // presses a start button; the quiz it opens, if asked for
    ApklausaActivity pradeti(MainActivity langas, int mygtukas, boolean atidaryti) {
        langas.findViewById(mygtukas).performClick();
        Intent intent = shadowOf(langas).getNextStartedActivity();
        // Checks that the button opened the quiz even when the caller does not build it.
        assertEquals(ApklausaActivity.class.getName(), intent.getComponent().getClassName());
        return atidaryti ? Robolectric.buildActivity(ApklausaActivity.class, intent).setup().get() : null;
    }

    // taps the right formula for the quantity shown, or a wrong one
    void atsakyti(ApklausaActivity apklausa, boolean teisingai) {
        // Looks up the shown quantity's index in dydziai and takes the formula at that index, the
        // same pairing the activity checks against.
        String teisinga = apklausa.getResources().getStringArray(R.array.formules)[Arrays.asList(apklausa.getResources()
                .getStringArray(R.array.dydziai)).indexOf(((TextView) apklausa.findViewById(R.id.dydis)).getText().toString())];
        ListView seka = apklausa.findViewById(R.id.formuliuSeka);
        int i = 0;
        while (seka.getItemAtPosition(i).equals(teisinga) != teisingai) i++;
        // A null view is enough here because the quiz's listener reads only the position.
        seka.performItemClick(null, i, i);
    }

    @Test
    public void gradedStartStoresSettingsAndOpensQuiz() {
        // Preset so the loop can check that a graded start leaves this key unchanged.
        nustatymai().edit().putInt("Bandymas", 3).commit();
        MainActivity langas = pradinis(null);
        // Each row holds the typed name, the typed class, and the expected stored name and class;
        // an empty name is expected as nežinomas, and both 14 and an empty class as 12.
        String[][] atvejai = {{"", "5", "nežinomas", "12"}, {"Ona", "14", "Ona", "12"}, {"Ona", "10", "Ona", "10"}, {"Ona", "", "Ona", "12"}};
        for (String[] a : atvejai) {
            langas.nustatytiTeksta(R.id.editVardas, a[0]);
            langas.nustatytiTeksta(R.id.editKlase, a[1]);
            pradeti(langas, R.id.pradedam, false);
            assertEquals(a[2], nustatymai().getString("Vardas", null));
            assertEquals(a[3], "" + nustatymai().getInt("Klase", 0));
            assertEquals(1, nustatymai().getInt("Kontrolinis", 0));
            assertEquals(3, nustatymai().getInt("Bandymas", 0));
        }
    }

    @Test
    public void practiceStartOnFirstLaunchStoresDefaultsAndOpensQuiz() {
        MainActivity langas = pradinis(null);
        assertEquals("nežinomas", tekstas(langas, R.id.editVardas));
        // The field shows 1 even though the class stored on start below is 12.
        assertEquals("1", tekstas(langas, R.id.editKlase));
        pradeti(langas, R.id.mokomasis, false);
        assertEquals("nežinomas", nustatymai().getString("Vardas", null));
        assertEquals(12, nustatymai().getInt("Klase", 0));
        assertEquals(0, nustatymai().getInt("Kontrolinis", 1));
        assertFalse(nustatymai().contains("Bandymas"));
        // A non-numeric class is expected to fall back to 12 as well.
        langas.nustatytiTeksta(R.id.editKlase, "x");
        pradeti(langas, R.id.mokomasis, false);
        assertEquals(12, nustatymai().getInt("Klase", 0));
    }

    @Test
    public void onlyTheTwentiethPressClearsResults() {
        db().idetiIrasa(new rezultatuIrasas(9, "Ona", 5));
        MainActivity langas = pradinis(null);
        // Nineteen presses must keep the row; only the twentieth empties the table.
        for (int i = 0; i < 19; i++) langas.findViewById(R.id.rezultatai).performClick();
        assertEquals(1, db().nuskaitytiDuomenis().size());
        langas.findViewById(R.id.rezultatai).performClick();
        assertEquals(0, db().nuskaitytiDuomenis().size());
    }

    // also the start screen: the saved name and class, and the stored rows
    @Test
    public void gradedQuizLeavesItsResultOnTheStartScreen() {
        db().idetiIrasa(new rezultatuIrasas(9, "Jonas", 8));
        MainActivity langas = pradinis(null);
        langas.nustatytiTeksta(R.id.editVardas, "Ona");
        langas.nustatytiTeksta(R.id.editKlase, "10");
        ApklausaActivity apklausa = pradeti(langas, R.id.pradedam, true);
        // Seven right out of ten gives round(10 * 7 / 10) = 7, which matches the toast.
        for (int i = 0; i < 10; i++) atsakyti(apklausa, i < 7);
        assertEquals("Pažymys 7", getTextOfLatestToast());
        assertTrue(apklausa.isFinishing());
        Intent atgal = shadowOf(apklausa).getNextStartedActivity();
        // Compared with equals, so no flag other than CLEAR_TOP may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, atgal.getFlags());
        langas = pradinis(atgal);
        assertEquals("Ona", tekstas(langas, R.id.editVardas));
        assertEquals("10", tekstas(langas, R.id.editKlase));
        ListView seka = langas.findViewById(R.id.rezultatuSeka);
        // The row stored beforehand comes first, followed by the new graded row with class 10.
        assertEquals(2, seka.getCount());
        assertEquals("9 klasė.    Jonas Pažymys 8", seka.getItemAtPosition(0));
        assertEquals("10 klasė.    Ona Pažymys 7", seka.getItemAtPosition(1));
    }

    @Test
    public void practiceQuizGivesFeedbackAndStoresNothing() {
        ApklausaActivity apklausa = pradeti(pradinis(null), R.id.mokomasis, true);
        atsakyti(apklausa, true);
        assertEquals("Teisingai", getTextOfLatestToast());
        atsakyti(apklausa, false);
        // The wrong-answer toast names the correct formula for the quantity just shown.
        assertEquals("Neteisingai: a = (v − v0) / t", getTextOfLatestToast());
        // One right out of ten gives round(1.0) = 1.
        for (int i = 2; i < 10; i++) atsakyti(apklausa, false);
        assertEquals("Pažymys 1", getTextOfLatestToast());
        assertTrue(apklausa.isFinishing());
        // Practice mode writes no row, even after a full quiz.
        assertEquals(0, db().nuskaitytiDuomenis().size());
    }
}
