package com.BriveTro.meteo_Burkina_faso.wdgen;

import com.BriveTro.meteo_Burkina_faso.R;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIWidget;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.widget.WDServiceWidget;
import fr.pcsoft.wdjava.widget.WDWidgetProvider;
import fr.pcsoft.wdjava.widget.ui.WDChampImageWidget;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;
import fr.pcsoft.wdjava.widget.ui.WDLibelleWidget;

public class GWDFFEN_Widget4x11_Tablette extends WDFenetreWidget {
public GWDIMG_VentActuel mWD_IMG_VentActuel;
public GWDLIB_TemperatureActuelle mWD_LIB_TemperatureActuelle;
public GWDLIB_Temps mWD_LIB_Temps;
public GWDLIB_Ville mWD_LIB_Ville;
public GWDLIB_LieuObservation mWD_LIB_LieuObservation;
public GWDIMG_Clic mWD_IMG_Clic;


public void fWD_miseAJourChampWidget() {
initExecProcLocale("MiseAJourChampWidget");
try {
WDObjet vWD_Ville= new WDChaineU();
WDObjet vWD_Resultat= new WDChaineU();
vWD_Ville.setValeur(WDAPIFichier.fFichierExiste("VilleParDefaut.txt").getBoolean()?WDAPIFichier.fChargeTexte("VilleParDefaut.txt"):new WDChaineU("Ouagadougou"));
if (WDAPIHttp.HTTPRequete(new WDChaineU("https://fr.weather-forecast.com/locations/").opPlus(vWD_Ville).opPlus("/forecasts/latest/threedayfree").getString()).getBoolean()) {
WDAPIFichier.fSauveTexte("MeteoWidget.txt",WDAPIHttp.HTTPDonneResultat());
}
mWD_LIB_Ville.setValeur(vWD_Ville);
vWD_Resultat.setValeur(WDAPIChaine.UTF8VersChaine(WDAPIFichier.fChargeBuffer("MeteoWidget.txt")));
if (vWD_Resultat.opDiff("")) {
//Numero ligne lieu d'observation
WDObjet vWD_nLieuObservation= new WDEntier();
vWD_nLieuObservation.setValeur(120);
// Position 1ere balise
WDObjet vWD_nPositionDebutLieu= new WDEntier();
vWD_nPositionDebutLieu.setValeur(9);
//Affichage du lieu d'observation
mWD_LIB_LieuObservation.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_nLieuObservation.getInt(),WDAPIChaine.caract(10)),vWD_nPositionDebutLieu.getInt(),new WDSerie(new WDObjet[]{new WDChaineU(">"),new WDChaineU("<")})).opPlus(" ").opPlus(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_nLieuObservation.getInt(),WDAPIChaine.caract(10)),vWD_nPositionDebutLieu.opPlus(2).getInt(),new WDSerie(new WDObjet[]{new WDChaineU(">"),new WDChaineU("<")}))).opPlus(" ").opPlus(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_nLieuObservation.getInt(),WDAPIChaine.caract(10)),vWD_nPositionDebutLieu.opPlus(4).getInt(),new WDSerie(new WDObjet[]{new WDChaineU(">"),new WDChaineU("<")}))).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"  Le Jjjj JJ Mmmm AAAA à")).opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys()," HHhMMm")));

//Numero ligne icone vent actuel
WDObjet vWD_nNumImageVentActuel= new WDEntier();
vWD_nNumImageVentActuel.setValeur(122);
//Lien image vent actuel
WDObjet vWD_LienImageVentActuel= new WDChaineU();
vWD_LienImageVentActuel.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_nNumImageVentActuel.getInt(),WDAPIChaine.caract(10)),2,new WDChaineU("\"")));
//Nom fichier image vent actuel
WDObjet vWD_ImageVentActuel= new WDChaineU();
vWD_ImageVentActuel.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_nNumImageVentActuel.getInt(),WDAPIChaine.caract(10)),2,new WDChaineU("\"")),new WDEntier8(-2147483645L).getInt(),new WDChaineU("/")));
if (vWD_ImageVentActuel.opDiff("\u0004")&(WDAPIFichier.fFichierExiste(vWD_ImageVentActuel.getString()).opEgal(false))) {
//Téléchargement image vent si elle n'existe pas
WDAPIHttp.HTTPDestination(vWD_ImageVentActuel.getString());
WDAPIHttp.HTTPRequete(vWD_LienImageVentActuel.getString());
}
// Chargement dans l'image vent actuel
mWD_IMG_VentActuel.setValeur(vWD_ImageVentActuel);

//Numero ligne libellée température actuelle
WDObjet vWD_NumLibTemperatureActuelle= new WDEntier();
vWD_NumLibTemperatureActuelle.setValeur(125);
//Affichage libellé température actuelle
mWD_LIB_TemperatureActuelle.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_NumLibTemperatureActuelle.getInt(),WDAPIChaine.caract(10)),7,new WDSerie(new WDObjet[]{new WDChaineU(">"),new WDChaineU("<"),new WDChaineU("&")})).opPlus("°C"));

//Numero ligne libellé temps
WDObjet vWD_NumLibTemps= new WDEntier();
vWD_NumLibTemps.setValeur(128);
//Affichage libellé temps
mWD_LIB_Temps.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Resultat,vWD_NumLibTemps.getInt(),WDAPIChaine.caract(10)),5,new WDSerie(new WDObjet[]{new WDChaineU(">"),new WDChaineU("<"),new WDChaineU("&")})));
}
}finally{
finExecProcLocale();
}
}


public void declarerGlobale(WDObjet [] _param_tabGlobale) {
super.declarerGlobale(_param_tabGlobale);
}



public void init() {
super.init();
fWD_miseAJourChampWidget();
}


public void trtMiseAJourWidget() {
super.trtMiseAJourWidget();
fWD_miseAJourChampWidget();
}



public void activerEcoute(){
}

protected void creerChamps()
{
mWD_IMG_VentActuel= new GWDIMG_VentActuel();
mWD_LIB_TemperatureActuelle= new GWDLIB_TemperatureActuelle();
mWD_LIB_Temps= new GWDLIB_Temps();
mWD_LIB_Ville= new GWDLIB_Ville();
mWD_LIB_LieuObservation= new GWDLIB_LieuObservation();
mWD_IMG_Clic= new GWDIMG_Clic();
}



public void initialiserObjet(){
super.setQuid(3081098560565686554L);
super.setChecksum("793570068");
super.setNom("FEN_Widget4x11_Tablette");
super.setType(1);
super.setNote("","");
super.setTitre("Widget4x1");
activerEcoute();
mWD_IMG_VentActuel.initialiserObjet();
super.ajouter("IMG_VentActuel",mWD_IMG_VentActuel);
mWD_LIB_TemperatureActuelle.initialiserObjet();
super.ajouter("LIB_TemperatureActuelle",mWD_LIB_TemperatureActuelle);
mWD_LIB_Temps.initialiserObjet();
super.ajouter("LIB_Temps",mWD_LIB_Temps);
mWD_LIB_Ville.initialiserObjet();
super.ajouter("LIB_Ville",mWD_LIB_Ville);
mWD_LIB_LieuObservation.initialiserObjet();
super.ajouter("LIB_LieuObservation",mWD_LIB_LieuObservation);
mWD_IMG_Clic.initialiserObjet();
super.ajouter("IMG_Clic",mWD_IMG_Clic);
super.terminerInitialisation();
}


public String getNomGabarit() {
return "200 ACTIVANDROID 5#WM";
}


protected int getWidgetLayoutId() {
return R.layout.layoutgwdffen_widget4x11_tablette_31;
}


protected int getFenetreLayoutId() {
return R.id.FEN_Widget4x11_Tablette_fenLayout_id20;
}


protected int getLibErreurId() {
return R.id.FEN_Widget4x11_Tablette_libErreur_id18;
}


protected int getJaugeId() {
return R.id.FEN_Widget4x11_Tablette_jauge_id19;
}


public Class getClasseWidgetProvider() {
return WidgetProvider.class;
}
public static class ServiceWidget  extends WDServiceWidget{
protected WDFenetreWidget getFenetre() {
return GWDPMeteo_Burkina_Faso.ms_Project.mWD_FEN_Widget4x11_Tablette;
}
}
public static class WidgetProvider  extends WDWidgetProvider{
protected WDFenetreWidget getFenetre() {
return GWDPMeteo_Burkina_Faso.ms_Project.mWD_FEN_Widget4x11_Tablette;
}
protected void creerProjet() {
GWDPMeteo_Burkina_Faso.GWDPMeteo_Burkina_Faso_InitProjet$3231c38a();
}
protected Class getClasseServiceWidget() {
return ServiceWidget.class;
}
}
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_layout_id17;
}
class GWDIMG_VentActuel extends WDChampImageWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_IMG_VentActuel_id11;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560565752090L);
super.setChecksum("792691243");
super.setNom("IMG_VentActuel");
super.setType(8);
super.setNote("","");
super.setNavigable(false);
super.setTailleInitiale(42,42);
super.setValeurInitiale("C:\\Mes Projets Mobile\\TRAITER\\PAUL MARTIN\\METEO\\Météo Burkina-faso\\windSSW20metric.gif");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(1);
super.setAncrageInitial(4,1000,1000,1000,1000);
super.setZoneClicage(false);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
}
}
class GWDLIB_TemperatureActuelle extends WDLibelleWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_LIB_TemperatureActuelle_id12;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560565817626L);
super.setChecksum("792754499");
super.setNom("LIB_TemperatureActuelle");
super.setType(3);
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("23°C");
super.setNote("","");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(2);
super.setAncrageInitial(4,1000,1000,1000,1000);
super.setPresenceLibelle(true);
super.setStyleLibelle(14064406,-1,creerPolice_GEN("Roboto",-13.0,1),3,0,8421504);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
}
}
class GWDLIB_Temps extends WDLibelleWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_LIB_Temps_id13;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560565883162L);
super.setChecksum("792820035");
super.setNom("LIB_Temps");
super.setType(3);
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("Météo actuelle observée  à abidjan");
super.setNote("","");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(3);
super.setAncrageInitial(5,1000,1000,500,500);
super.setPresenceLibelle(true);
super.setStyleLibelle(14064406,-1,creerPolice_GEN("Roboto Light",-7.0,2),3,0,8421504);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
}
}
class GWDLIB_Ville extends WDLibelleWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_LIB_Ville_id14;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560565948698L);
super.setChecksum("792885571");
super.setNom("LIB_Ville");
super.setType(3);
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("Ville");
super.setNote("","");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(4);
super.setAncrageInitial(8,1000,1000,0,1000);
super.setPresenceLibelle(true);
super.setStyleLibelle(0,-1,creerPolice_GEN("Roboto",-13.0,1),3,0,8421504);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
}
}
class GWDLIB_LieuObservation extends WDLibelleWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_LIB_LieuObservation_id15;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560566014234L);
super.setChecksum("792951107");
super.setNom("LIB_LieuObservation");
super.setType(3);
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("Météo observée depuis Port-Bouët (à 13 km) 05/01/2015 10:30");
super.setNote("","");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(5);
super.setAncrageInitial(9,1000,1000,0,1000);
super.setPresenceLibelle(true);
super.setStyleLibelle(32768,-1,creerPolice_GEN("Roboto Light",-5.0,0),3,0,8421504);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
}
}
class GWDIMG_Clic extends WDChampImageWidget {
public int getViewId(){
return R.id.FEN_Widget4x11_Tablette_IMG_Clic_id16;
}
public void initialiserObjet(){
super.initialiserObjet();
super.setFenetre(GWDFFEN_Widget4x11_Tablette.this.getWDFenetreThis());
super.setQuid(3081098560566079770L);
super.setChecksum("793018923");
super.setNom("IMG_Clic");
super.setType(30001);
super.setNote("","");
super.setNavigable(false);
super.setTailleInitiale(284,60);
super.setValeurInitiale("");
super.setPlan(0);
super.setVisibleInitial(true);
super.setAltitude(6);
super.setAncrageInitial(10,1000,1000,1000,1000);
super.setZoneClicage(true);
activerEcoute();
super.terminerInitialisation();
}
public void activerEcoute(){
super.activerEcouteurClic();
}
public void clicSurBoutonGauche(){
super.clicSurBoutonGauche();
WDAPIWidget.widgetLanceAppli(GWDPMeteo_Burkina_Faso.ms_Project.mWD_FEN_Principal);
WDAPIWidget.widgetAffiche();
}
}
}
