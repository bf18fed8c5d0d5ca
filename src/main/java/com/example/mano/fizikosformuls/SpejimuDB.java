/*
 * Wraps one SQLite table, REZULTATAI, with a class number, a name and a grade per row. idetiIrasa
 * inserts a rezultatuIrasas, nuskaitytiDuomenis reads all rows back into rezultatuIrasas objects
 * with no ORDER BY, and removeAll empties the table. SQLiteOpenHelper calls onCreate the first
 * time the file is opened and onUpgrade when the constructor's version is higher than the stored
 * one. Each of the three methods opens the database itself and closes it before returning.
 */
package com.example.mano.fizikosformuls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SpejimuDB extends SQLiteOpenHelper
{


    public SpejimuDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SpejimuDB (Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id INTEGER PRIMARY KEY is the rowid, so SQLite fills it when idetiIrasa leaves it out;
        // this column order fixes the indices 1 to 3 read in nuskaitytiDuomenis.
        String sql = "CREATE TABLE REZULTATAI (Id INTEGER PRIMARY KEY, BandymoNR INTEGER, Vardas TEXT, Pazimys INTEGER )" ;
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // jei pakeitusi versija (DB versija)
        String sql = "DROP TABLE IF EXISTS REZULTATAI " ; // jei lentele yra, ji istrinama
        db.execSQL(sql);
        // All stored results are lost on an upgrade, because the table is rebuilt empty.
        onCreate(db); //lentele sukuriama is naujo
    }

    public void idetiIrasa(rezultatuIrasas irasas) //ikelia irasa i duombaze
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();

        // The class number is stored in BandymoNR and read back from that column into klase.
        cv.put("BandymoNR", irasas.klase);
        cv.put("Vardas", irasas.vardas);
        cv.put("Pazimys", irasas.pazymys);
        // SQLite matches table names without regard to case, so "Rezultatai" reaches REZULTATAI.
        db.insert("Rezultatai", null, cv );
        db.close();
    }



    public ArrayList<rezultatuIrasas> nuskaitytiDuomenis(){
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT * FROM REZULTATAI";
        ArrayList<rezultatuIrasas> rezultatas = new ArrayList<rezultatuIrasas>();
        Cursor cursor = db.rawQuery(sql, null);
        // moveToFirst returns false on an empty table, so the method then returns an empty list.
        if (cursor != null &&  cursor.moveToFirst()){
            do
            {
                // SELECT * returns columns in table order: 0 is Id and is skipped, 1 is BandymoNR,
                // 2 is Vardas, 3 is Pazimys.
                rezultatuIrasas irasas = new rezultatuIrasas(cursor.getInt(1), cursor.getString(2),cursor.getInt(3)); //iraso objektas naudodamas surastasi cursor talpina duomenis
                rezultatas.add(irasas); //ikeliame i sarasa
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rezultatas;

    }

    public void removeAll(){

        // A null where clause deletes every row but keeps the table; close then shuts the
        // connection that getWritableDatabase opened.
        getWritableDatabase().delete("REZULTATAI",null,null);
        close();
    }

}
