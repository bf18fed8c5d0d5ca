package com.example.mano.fizikosformuls;

/**
 * One result row as shown in the main screen list.
 */
public class rezultatuIrasas {
    public int klase;
    public String vardas;
    public int pazymys;
    public rezultatuIrasas(int kl, String vard, int pz) {

        klase = kl;
        vardas = vard;
        pazymys = pz;
    }
    public String toString() // toliau metodas gauti stringui kuri parodys lentelej kai isspausdins
    {
        // Example: (10, "Jonas", 8) gives "10 klasė.    Jonas Pažymys 8".
        return klase+" klasė.    "+ vardas +" Pažymys "+ pazymys;
    }


}
