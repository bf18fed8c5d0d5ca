/*
 * Shows quantities from the dydziai array one at a time under a shuffled list of every formula.
 * Each tap goes to atsakyti, which checks the tapped text against the formula at the same index,
 * counts correct answers and moves to the next quantity. The name, class and mode are read once
 * from the NUSTATYMAI preferences in onCreate. After the last quantity, the count becomes a grade,
 * which graded mode writes to SpejimuDB before returning to MainActivity.
 */
package com.example.mano.fizikosformuls;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The quiz: asks each quantity once, a tapped formula is the answer. Practice (Kontrolinis 0) says after
 * each answer whether it was right; graded (Kontrolinis 1) stores the grade in SpejimuDB at the end.
 */
public class ApklausaActivity extends Activity {
    String[] dydziai, formules;
    String vardas;
    /**
     * nr is the index of the quantity on screen and of its formula in formules; teisingi counts
     * the correct taps so far.
     */
    int klase, kontrolinis, nr = 0, teisingi = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apklausa);
        SharedPreferences nustatymai = getSharedPreferences("NUSTATYMAI", MODE_PRIVATE);
        vardas = nustatymai.getString("Vardas", "nežinomas");
        klase = nustatymai.getInt("Klase", 12);
        kontrolinis = nustatymai.getInt("Kontrolinis", 0);
        dydziai = getResources().getStringArray(R.array.dydziai);
        formules = getResources().getStringArray(R.array.formules);

        // Cloned because Arrays.asList writes through to its array, so shuffling formules itself
        // would break the index pairing with dydziai that atsakyti relies on.
        List<String> sumaisytos = Arrays.asList(formules.clone());
        Collections.shuffle(sumaisytos); //formuliu tvarka neisduoda atsakymo
        final ArrayAdapter<String> formuliuAdapteris = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sumaisytos);
        ListView formuliuseka = findViewById(R.id.formuliuSeka);
        formuliuseka.setAdapter(formuliuAdapteris);
        formuliuseka.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the formula text, not the position, since positions follow the shuffled
                // order and not formules.
                atsakyti(formuliuAdapteris.getItem(position));
            }
        });
        ((TextView)findViewById(R.id.dydis)).setText(dydziai[nr]);
    }

    void atsakyti(String formule) {
        // Compared by text, so if two entries in formules are equal strings, a tap on either
        // counts as correct.
        boolean teisingai = formule.equals(formules[nr]);
        if (teisingai) teisingi++;
        if (kontrolinis == 0) //mokomojoje apklausoje pasakoma ar atsakyta teisingai
            Toast.makeText(this, teisingai ? getString(R.string.teisingai) : getString(R.string.neteisingai, formules[nr]), Toast.LENGTH_SHORT).show();
        nr++;
        if (nr < dydziai.length) {
            ((TextView)findViewById(R.id.dydis)).setText(dydziai[nr]);
            return;
        }
        // With 10 quantities, 7 right gives round(7.0) = 7; 0 right gives 0, which is lifted to 1.
        int pazymys = Math.max(1, Math.round(10f * teisingi / dydziai.length)); //desimtbale sistema
        if (kontrolinis == 1) new SpejimuDB(this, "SpejimuDB", null, 1).idetiIrasa(new rezultatuIrasas(klase, vardas, pazymys));
        Toast.makeText(this, getString(R.string.pazymys, pazymys), Toast.LENGTH_LONG).show();
        //griztama i pradini langa, kuris is naujo parodo rezultatus
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity instead of stacking a new
        // one on top; finish closes this quiz in either case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
