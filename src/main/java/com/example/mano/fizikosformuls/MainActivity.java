/*
 * Start screen for a quiz. onCreate fills the name and class fields from the NUSTATYMAI
 * preferences and lists every saved result read through SpejimuDB. Pradedam and Mokomasis each
 * read the two fields, fall back to a default name, clamp the class the same way, write the values
 * back to the same preferences and open ApklausaActivity, so the next onCreate shows what was last
 * submitted. Pradedam writes Kontrolinis 1 plus the stored Bandymas, while Mokomasis writes
 * Kontrolinis 0 and leaves Bandymas alone.
 */
package com.example.mano.fizikosformuls;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends Activity {
    /**
     * Holds one string per stored result, built by rezultatuIrasas.toString, and feeds the
     * rezultatuSeka list.
     */
    ArrayAdapter<String> sekosAdapteris;
    String vardas ="nežinomas";
    /**
     * These mirror the stored preferences once uzkrautinustatymus runs; paspaudimai counts
     * DELETEDB presses and starts again at 0 whenever the activity is created anew.
     */
    int klase = 1,kontrolinis = 0,bandymas = 0,paspaudimai = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because it writes into editVardas and editKlase, which
        // findViewById only finds once the layout is set.
        uzkrautinustatymus(); //nuskaitomi nustatymai

        sekosAdapteris = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView rezultatuseka = findViewById(R.id.rezultatuSeka);
        rezultatuseka.setAdapter(sekosAdapteris);
        // Every SpejimuDB here opens the same file with version 1; passing a higher version would
        // make SQLiteOpenHelper run onUpgrade, which drops all results.
        SpejimuDB db = new SpejimuDB(this,"SpejimuDB", null, 1);
        ArrayList<rezultatuIrasas> irasai = db.nuskaitytiDuomenis();
        for (int i = 0; i < irasai.size(); i++)
        {
            sekosAdapteris.add(irasai.get(i).toString()); //gaunamas iraso string atvaizdavimas
        }
    }

    public void DELETEDB(View view) {
        paspaudimai++;
        // Equality rather than >= clears the table once, on the 20th press; presses 21 and later
        // do nothing until the counter starts over.
        if (paspaudimai == 20) //paspaudus 20 kartu istrinama visa duombaze
        {
            SpejimuDB db = new SpejimuDB(this,"SpejimuDB", null, 1);
            db.removeAll();
        }

    }

    public void Pradedam(View view) {
//jei ne mokomoji apklausa nustatomas bandymas
        SharedPreferences nustatymai = getSharedPreferences("NUSTATYMAI", MODE_PRIVATE);
        SharedPreferences.Editor nustatymuredaktorius = nustatymai.edit();
        //nustatomi duomenys kurie turi buti
        TextView laukelis = findViewById(R.id.editVardas);
        String vardas = laukelis.getText().toString();
        TextView lklase = findViewById(R.id.editKlase);
        // An empty or non-numeric class field counts as an invalid class and becomes 12.
        int klase = 12;
        // Integer.parseInt throws on empty text or text such as "7a", and the catch then leaves
        // klase at 12.
        try { klase = Integer.parseInt(lklase.getText().toString()); } catch (NumberFormatException e) { }

        if (!vardas.isEmpty()) nustatymuredaktorius.putString("Vardas", vardas);
        else nustatymuredaktorius.putString("Vardas", "nežinomas"); //jei vardas neivestas, irasomas numatytasis vardas
        // Only 8 to 12 are kept: 5 becomes 12, 9 stays 9, 15 becomes 12, and the default 1 from a
        // first launch also becomes 12.
        if (klase == 1 || (klase <= 7 || klase >= 13)) klase = 12;//netinkama klase keiciama i 12
        nustatymuredaktorius.putInt("Klase", klase);
        nustatymuredaktorius.putInt("Kontrolinis", 1);
        // bandymas is the value loaded in onCreate and is not changed here, so the stored attempt
        // number is written back as it was.
        nustatymuredaktorius.putInt("Bandymas", bandymas);
        // apply updates the in-memory preferences at once and saves to disk in the background, so
        // the activity started next reads the new values.
        nustatymuredaktorius.apply();
        //kviesime apklausa
        Intent intent = new Intent(this, ApklausaActivity.class);
        startActivity(intent);

    }
    // metodas nustatantis teksta nurodytam laukeliui

    public void nustatytiTeksta(int RID, String eilute) {
        TextView laukelis = findViewById(RID);
        laukelis.setText(eilute);
    }


    public void Mokomasis(View view) {
        SharedPreferences nustatymai = getSharedPreferences("NUSTATYMAI", MODE_PRIVATE);
        SharedPreferences.Editor nustatymuredaktorius = nustatymai.edit();
        //nustatomi duomenys kurie turi buti
        TextView laukelis = findViewById(R.id.editVardas);
        String vardas = laukelis.getText().toString();
        TextView lklase = findViewById(R.id.editKlase);
        int klase = 12;
        try { klase = Integer.parseInt(lklase.getText().toString()); } catch (NumberFormatException e) { }

        if (!vardas.isEmpty()) nustatymuredaktorius.putString("Vardas", vardas);
        else nustatymuredaktorius.putString("Vardas", "nežinomas"); //jei vardas neivestas, irasomas numatytasis vardas
        if (klase == 1 || (klase <= 7 || klase >= 13)) klase = 12;//netinkama klase keiciama i 12
        nustatymuredaktorius.putInt("Klase", klase);
        // Unlike Pradedam, this writes Kontrolinis 0 and writes no Bandymas, so the stored attempt
        // number stays as it was.
        nustatymuredaktorius.putInt("Kontrolinis", 0);
        nustatymuredaktorius.apply();

        Intent intent = new Intent(this, ApklausaActivity.class);
        startActivity(intent);

    }

    public void uzkrautinustatymus() {
//nuskaitomi nustatymai
        SharedPreferences nustatymai = getSharedPreferences("NUSTATYMAI", MODE_PRIVATE);

        klase = nustatymai.getInt("Klase", 1); // jei nustatymu dar nera (pirma karta) klase bus default 1
        kontrolinis = nustatymai.getInt("Kontrolinis", 0);
        bandymas = nustatymai.getInt("Bandymas", 0);
        vardas = nustatymai.getString("Vardas", "nežinomas"); //paimamas vartotojo vardas

        TextView laukelis = findViewById(R.id.editVardas); //nustatome
        laukelis.setText(vardas);
        TextView lklase = findViewById(R.id.editKlase);

        // On a first launch this shows 1, the default read above.
        lklase.setText(Integer.toString(klase)); //klase irasoma i lauka
    }
}
