package com.example.mano.fizikosformuls;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens MainActivity in Robolectric as Android does and prints what the start screen shows.
 * Run with mvn -q test -Dtest=Paleidimas.
 */
@RunWith(RobolectricTestRunner.class)
public class Paleidimas {
    /**
     * There are no assertions, so this fails only if starting the activity or reading its views
     * throws.
     */
    @Test
    public void paleisti() {
        // No intent is passed, as on a normal launch, and setup() runs create, start and resume.
        MainActivity langas = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Vardas: " + ((TextView) langas.findViewById(R.id.editVardas)).getText());
        System.out.println("Klasė: " + ((TextView) langas.findViewById(R.id.editKlase)).getText());
        ListView seka = langas.findViewById(R.id.rezultatuSeka);
        System.out.println("Rezultatai: " + seka.getCount());
        for (int i = 0; i < seka.getCount(); i++) System.out.println(seka.getItemAtPosition(i));
    }
}
