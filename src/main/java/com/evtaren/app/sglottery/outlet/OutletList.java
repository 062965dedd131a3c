/*
 * Builds a fixed, hard-coded set of Outlet records and hands out copies of it. The constructor
 * makes one Outlet per entry from two double literals, a name string and an address string, and
 * then wraps all of them in a fixed-size list in declaration order. One static instance is built
 * when the class is initialized, so the first use of the class pays once for creating every entry.
 * getData copies that instance's list into a new ArrayList on each call, so callers can add,
 * remove or reorder entries without touching the shared list, but the Outlet objects themselves
 * are shared. Nothing is read from a file, the network or a database, so changing the data means
 * editing this class and recompiling it.
 */
package com.evtaren.app.sglottery.outlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pure data holder with no query methods: finding, filtering, sorting or measuring anything over
 * the entries is left to callers, who work on the list that getData returns. The only state is the
 * data field of each instance, and only the static instance below is read by getData.
 */
public class OutletList {
    /**
     * Created during static initialization of the class, which the JVM runs once and guards
     * against concurrent initialization. A first call to getData therefore triggers construction
     * of every Outlet below, and later callers on any thread see the fully built list. The field
     * is final, so the reference never changes, although the list it points to is not locked down
     * by this line.
     */
    private static final OutletList SINGLETON = new OutletList();
    /**
     * Holds a list returned by Arrays.asList in the constructor. That list has a fixed size: set()
     * writes through to its backing array, while add() or remove() throw
     * UnsupportedOperationException. Code that reads this field directly shares the list with
     * every other such reader. getData hands out a copy instead.
     */
    public List<Outlet> data;

    /**
     * Each call builds a complete new set of Outlet objects, separate from those held by the
     * static instance. Because getData reads only the static instance, lists built by other
     * instances are never returned by it. Every entry is a local variable that is used exactly
     * once, in the Arrays.asList call at the end, so adding an outlet takes two edits: one
     * declaration here and one argument in that call. If the second edit is left out, the new
     * outlet silently never appears in the list.
     */
    public OutletList() {
        // Arguments go in the order double, double, name text, address text, and every entry below
        // uses the same order. The doubles are written with about sixteen significant digits. Java
        // rounds each literal to the nearest double, so digits beyond what a double can hold have
        // no effect on the stored value.
        Outlet olm01 = new Outlet(  1.2853218634203765,
                103.85884573339395,
                "Livewire Marina Bay Sands",
                "2 Bayfront Avenue, #01-01 The Shoppes at Marina Bay Sands Singapore 018972");
        // Each constructor call creates a distinct Outlet object, even when its values repeat
        // another entry's, so two entries that look alike are still different objects.
        Outlet olm02 = new Outlet(  1.3012316234287828,
                103.8512170988713,
                "Livewire Singapore Pools",
                "210 Middle Road #01-01 Singapore 188994");
        // This entry and the next one share exactly the same pair of double literals. Only their
        // name and address strings differ, by the unit number and the name text.
        Outlet olm03 = new Outlet(  1.2848591525299613,
                103.84324826777613,
                "Livewire Majestic",
                "80 Eu Tong Sen Street #03 The Majestic Singapore 059810");
        // Because this pair of doubles equals the one above, any code that keys outlets on those
        // two numbers alone, such as a map from the pair to an Outlet, would keep only one of the
        // two entries. Nothing in this class removes or merges duplicate pairs, so both entries
        // reach the list.
        Outlet olm04 = new Outlet(  1.2848591525299613,
                103.84324826777613,
                "Majestic Betting Centre - Lottery Lobby (Public)",
                "80 Eu Tong Sen Street #01 The Majestic Singapore 059810");

        // From here each entry fits on one line, with the same argument order as the four above.
        // These literals mostly have six decimal places, compared with about sixteen above. Both
        // forms parse to ordinary doubles, and nothing pads, rounds or otherwise normalizes them
        // afterwards.
        Outlet spb64 = new Outlet(  1.327039,103.887085,"Singapore Pools Circuit Road 64 Branch","Block 64 Circuit Road #01-355 Singapore 370064");
        Outlet spb88 = new Outlet(  1.323762,103.885847,"Singapore Pools Circuit Road 88 Branch","Block 88 Circuit Road #01-961 Singapore 370088");
        Outlet spb308 = new Outlet( 1.389494,103.886278,"Singapore Pools Anchorvale Road Branch","Block 308 Anchorvale Road #01-05 Singapore 540308");
        // spbn2 here and spbn2b later, like spb36/spb36b and spb88/spb88b, carry suffixes because
        // two locals in the same constructor scope cannot share a name. The local name is never
        // passed to Outlet, so the suffix does not affect the stored data.
        Outlet spbn2 = new Outlet(  1.368330,103.844763,"Singapore Pools Ang Mo Kio N2 Branch","Block 202 Ang Mo Kio Avenue 3 #01-1662/1664 Singapore 560202");
        Outlet spbn2a = new Outlet( 1.367545,103.839182,"Singapore Pools Ang Mo Kio N2A Branch","Block 226A Ang Mo Kio Avenue 1 #01-625 Singapore 561226");
        Outlet spbn4 = new Outlet(  1.367396,103.856039,"Singapore Pools Ang Mo Kio N4 Branch","Block 447 Ang Mo Kio Avenue 10 #01-1685 Singapore 560447");
        Outlet spbn6 = new Outlet(  1.380485,103.841196,"Singapore Pools Ang Mo Kio N6 Branch","Block 630 Ang Mo Kio Avenue 4 #01-968 Singapore 560630");
        Outlet spbn7 = new Outlet(  1.372798,103.846467,"Singapore Pools Ang Mo Kio N7 Branch","Block 726 Ang Mo Kio Avenue 6 #01-4158 Singapore 560726");
        // The name and address strings are separate arguments. Commas, hashes and slashes inside
        // an address are plain characters, and nothing here splits or parses them.
        Outlet spb2 = new Outlet(   1.326245,103.842331,"Singapore Pools Balestier Road Branch","Block 2 Balestier Road #01-641 Singapore 320002");
        Outlet spb509 = new Outlet( 1.333704,103.930876,"Singapore Pools Bedok North Branch","Block 509 Bedok North Street 3 #01-129 Singapore 460509");
        // The address string keeps the double space before the unit number exactly as written.
        // Code that compares or searches addresses by exact text has to match that spacing, or
        // trim and collapse whitespace first.
        Outlet spb204 = new Outlet( 1.326358,103.929956,"Singapore Pools Bedok Town Centre Branch","Block 204 Bedok North Street 1  #01-415 Singapore 460204");
        Outlet spb180 = new Outlet( 1.301941,103.853163,"Singapore Pools Bencoolen Branch","180 Bencoolen Street, The Bencoolen #01-59 Singapore 189646");
        Outlet spb36 = new Outlet(  1.288342,103.827196,"Singapore Pools Beo Crescent Branch","Block 36 Beo Crescent #01-45 Singapore 160036");
        Outlet spbn1 = new Outlet(  1.345527,103.854479,"Singapore Pools Bishan N1 Branch","Block 152 Bishan Street 11 #01-211 Singapore 570152");
        Outlet spbn2b = new Outlet( 1.357782,103.844178,"Singapore Pools Bishan N2 Branch","Block 279 Bishan Street 24 #01-52 Singapore 570279");
        Outlet spb642 = new Outlet( 1.348995,103.751793,"Singapore Pools Bukit Batok Central Branch","Block 642 Bukit Batok Central #01-56 Singapore 650642");
        // spb324 here and spb324a a few lines down are unrelated entries. They differ in every
        // argument and only their local names look alike.
        Outlet spb324 = new Outlet( 1.362157,103.747861,"Singapore Pools Bukit Batok N3 Branch","Block 324 Bukit Batok Street 33 #01-47 Singapore 650324");
        Outlet spb374 = new Outlet( 1.358282,103.750368,"Singapore Pools Bukit Gombak Branch","Block 374 Bukit Batok Street 31 #01-170 Singapore 650374");
        Outlet spb257 = new Outlet( 1.378615,103.773177,"Singapore Pools Bukit Panjang Branch","Block 257 Bangkit Road #01-49 Singapore 670257");
        Outlet spb505 = new Outlet( 1.450231,103.822770,"Singapore Pools Canberra Branch","Block 505 Canberra Link #01-02 Singapore 750505");
        Outlet spb36b = new Outlet( 1.325369,103.925334,"Singapore Pools Chai Chee Branch","Block 36 Chai Chee Avenue #01-167 Singapore 461036");
        Outlet spb324a = new Outlet(1.317911,103.908016,"Singapore Pools Changi Road Branch","324K Changi Road Singapore 419799");
        Outlet spb5 = new Outlet(   1.342481,103.775362,"Singapore Pools Cheong Chin Nam Road Branch","5 Cheong Chin Nam Road Singapore 599730");
        // Another address with a doubled space, kept verbatim, and a unit range written with a
        // slash. Both are just characters in one string.
        Outlet spb52 = new Outlet(  1.287448,103.841671,"Singapore Pools Chin Swee Branch","Block 52 Chin Swee Road  #01-65/69 Singapore 160052");
        Outlet spbcp = new Outlet(  1.285424,103.845181,"Singapore Pools Chinatown Point Branch","133 New Bridge Road, Chinatown Point #01-36 Singapore 059413");
        Outlet spb325 = new Outlet( 1.314939,103.766827,"Singapore Pools Clementi N3 Branch","Block 325 Clementi Avenue 5 #01-145 Singapore 120325");
        Outlet spb722 = new Outlet( 1.302889,103.763796,"Singapore Pools Clementi N7 Branch","Block 722 Clementi West Street 2 #01-164 Singapore 120722");
        Outlet spb446 = new Outlet( 1.312385,103.764809,"Singapore Pools Clementi Town Centre Branch","Block 446 Clementi Avenue 3 #01-183 Singapore 120446");
        Outlet spb116 = new Outlet( 1.306925,103.800008,"Singapore Pools Commonwealth Crescent Branch","Block 116 Commonwealth Crescent #01-135 Singapore 140116");
        Outlet spb8 = new Outlet(   1.316070,103.805169,"Singapore Pools Empress Road Branch","Block 8 Empress Road #01-35 Singapore 260008");
        Outlet spb7 = new Outlet(   1.277090,103.839348,"Singapore Pools Everton Park Branch","Block 7 Everton Park #01-15 Singapore 080007");
        Outlet spb445 = new Outlet( 1.383383,103.771234,"Singapore Pools Fajar Road Branch","Block 445 Fajar Road Fajar Shopping Centre #02-540 Singapore 670445");
        // Parentheses in the name string are part of the stored text. No separate field is made
        // from the bracketed part.
        Outlet spb762 = new Outlet( 1.349377,103.697459,"Singapore Pools Gek Poh Shopping Centre (Jurong West N7) Branch","762 Jurong West Street 75 #01-338 Gek Poh Shopping Centre Singapore 640762");
        Outlet spb57 = new Outlet(  1.323444,103.868960,"Singapore Pools Geylang Bahru Branch","Block 57 Geylang Bahru #01-3503 Singapore 330057");
        Outlet spb21 = new Outlet(  1.310060,103.788562,"Singapore Pools Ghim Moh Branch","Block 21 Ghim Moh Road #01-161 Singapore 270021");
        Outlet spb46 = new Outlet(  1.308761,103.792688,"Singapore Pools Holland Drive Branch","Block 46 Holland Dr #01-371/373 Singapore 270046");
        Outlet spb106 = new Outlet( 1.354305,103.890783,"Singapore Pools Hougang N1 Branch","Block 106 Hougang Avenue 1 #01-1209/1211 Singapore 530106");
        Outlet spb211 = new Outlet( 1.359864,103.887823,"Singapore Pools Hougang N2 Branch","Block 211 Hougang Street 21 #01-309 Singapore 530211");
        Outlet spb322 = new Outlet( 1.367066,103.897502,"Singapore Pools Hougang N3 Branch","Block 322 Hougang Avenue 5 #01-70 Singapore 530322");
        Outlet spbimm = new Outlet( 1.334994,103.747156,"Singapore Pools IMM Branch","2 Jurong East Street 21 #02-63, IMM Building Singapore 609601");
        Outlet spb351 = new Outlet( 1.344762,103.730831,"Singapore Pools Jurong East Branch","Block 351 Jurong East Street 31 #01-93 Singapore 600351");
        Outlet spb274 = new Outlet( 1.353692,103.703820,"Singapore Pools Jurong West N2 Branch","Block 276 Jurong West 25 #01-05 Singapore 640276");
        Outlet spb498 = new Outlet( 1.348799,103.724476,"Singapore Pools Jurong West N4 Branch","Block 498 Jurong West Street 41 #01-472 Singapore 640498");
        Outlet spb508 = new Outlet( 1.348754,103.718734,"Singapore Pools Jurong West N5 Branch","Block 508 Jurong West Street 52 #01-166 Singapore 640508");
        Outlet spb803 = new Outlet( 1.308177,103.861340,"Singapore Pools King George's Ave Branch","Block 803 King George's Avenue #01-200/202 Singapore 200803");
        Outlet spb63 = new Outlet(  1.289418,103.815629,"Singapore Pools Lengkok Bahru Branch","Block 63B Lengkok Bahru #01-364 Singapore 152063");
        // Names are not in strict alphabetical order from here, as this entry and its neighbours
        // show. The list keeps declaration order, so a caller that needs sorted output must sort
        // its own copy from getData.
        Outlet spb111 = new Outlet( 1.341206,103.845630,"Singapore Pools Toa Payoh Lorong 1 Branch","Block 111 Toa Payoh Lorong 1 #01-354 Singapore 310111");
        Outlet spb62 = new Outlet(  1.315550,103.883197,"Singapore Pools Lorong 25A Geylang Branch","62 Lorong 25A Geylang Road Singapore 388251");
        Outlet spb85 = new Outlet(  1.336280,103.848535,"Singapore Pools Toa Payoh Lorong 4 Branch","Block 85 Toa Payoh Lorong 4 #01-340 Singapore 310085");
        Outlet spb212 = new Outlet( 1.340660,103.854315,"Singapore Pools Toa Payoh Lorong 8 Branch","Block 212 Toa Payoh Lorong 8 #01-39 Singapore 310212");
        Outlet spb2b = new Outlet(  1.350593,103.875766,"Singapore Pools Lorong Lew Lian Branch","Block 2 Lorong Lew Lian #01-46 Singapore 531002");
        // The local name drops the prefix shared by its neighbours. Locals are only a way to reach
        // the Asplist call, so the prefix has no effect on grouping or behaviour.
        Outlet splp = new Outlet(   1.304640,103.834114,"Singapore Pools Lucky Plaza Branch","304 Orchard Road Lucky Plaza #B1-119 Singapore 238863");
        Outlet spb26 = new Outlet(  1.323282,103.934218,"Singapore Pools New Upper Changi Branch","Block 26 New Upp Changi Road  #01-666/668 Singapore 462026");
        Outlet spbpn2 = new Outlet( 1.366272,103.964650,"Singapore Pools Pasir Ris N2 Branch","Block 259 Pasir Ris Street 21 Loyang Point #02-29 Singapore 510259");
        Outlet spbpn7 = new Outlet( 1.379681,103.936531,"Singapore Pools Pasir Ris N7 Branch","Block 735 Pasir Ris Street 72  Pasir Ris West Plaza #01-358 Singapore 510735");
        Outlet spbppc = new Outlet( 1.285575,103.843612,"Singapore Pools People's Park Centre (Chinatown) Branch","101 Upper Cross Street #01-12 People's Park Centre Singapore 058357");
        Outlet spb148 = new Outlet( 1.332147,103.868241,"Singapore Pools Potong Pasir Branch","Block 148 Potong Pasir Avenue 1 #01-73 Singapore 350148");
        Outlet spb254 = new Outlet( 1.354032,103.871237,"Singapore Pools Serangoon Central Branch","Block 254 Serangoon Central Dr #01-209 Singapore 550254");
        // The address strings vary in form: some begin with a block number and others with a
        // street number, and no format is enforced. Consumers should not assume a fixed layout for
        // the address text.
        Outlet spbss = new Outlet(  1.312045,103.922183,"Singapore Pools Siglap Branch","697B East Coast Road Singapore 459060");
        Outlet spb150 = new Outlet( 1.276999,103.831408,"Singapore Pools Silat Avenue Branch","Block 150 Silat Avenue #01-42 Singapore 160150");
        Outlet spbsls = new Outlet( 1.303086,103.852897,"Singapore Pools Sim Lim Square Branch","1 Rochor Canal Road Sim Lim Square #B1-37 Singapore 188504");
        Outlet spbsc = new Outlet(  1.295666,103.858581,"Singapore Pools Suntec City Branch","3 Temasek Boulevard #B1-143 Suntec City Singapore 038983");
        Outlet spbtm = new Outlet(  1.354543,103.960586,"Singapore Pools Tampines Mart Branch","11 Tampines Street 32 Tampines Mart #01-03 Singapore 529287");
        Outlet spb481 = new Outlet( 1.361366,103.953365,"Singapore Pools Tampines N4 Branch","Block 481 Tampines Street 44 #01-277 Singapore 520481");
        Outlet spbtp = new Outlet(  1.275440,103.842904,"Singapore Pools Tanjong Pagar Branch","Block 1 Tanjong Pagar Plaza #01-49/50 Singapore 082001");
        Outlet spb37 = new Outlet(  1.320512,103.742631,"Singapore Pools Teban Gardens Branch","Block 37 Teban Gardens Road #01-308 Singapore 600037");
        Outlet spb141 = new Outlet( 1.380382,103.752608,"Singapore Pools Teck Whye Branch","Block 141 Teck Whye Lane #01-271 Singapore 680141");
        Outlet spb6 = new Outlet(   1.278214,103.818657,"Singapore Pools Telok Blangah Branch","Block 6 Telok Blangah Crescent #01-418 Singapore 090006");
        Outlet spb18 = new Outlet(  1.314702,103.872043,"Singapore Pools Upper Boon Keng Branch","Block 18 Upper Boon Keng Road #01-1149/1151 Singapore 380018");
        Outlet spb88b = new Outlet( 1.323398,103.854274,"Singapore Pools Whampoa Drive Branch","Block 88 Whampoa Drive #01-857 Singapore 320088");
        // Both here and in some address strings elsewhere, a shopping centre or building name can
        // sit inside the address between the street and the unit. This again shows that the
        // address is free text rather than a set of structured fields.
        Outlet spb888 = new Outlet( 1.437039,103.795589,"Singapore Pools Woodlands 888 Branch","Block 888 Woodlands Dr 50 888 Plaza #01-711 Singapore 730888");
        Outlet spbwn3 = new Outlet( 1.430371,103.774087,"Singapore Pools Woodlands N3 Branch","Block 305 Woodlands Street 31 #01-77 Singapore 730305");
        Outlet spbwn5 = new Outlet( 1.430796,103.794158,"Singapore Pools Woodlands N5 Branch","Block 548 Woodlands Dr 44 Vista Point #02-04 Singapore 730548");
        Outlet spbwn8 = new Outlet( 1.442789,103.790825,"Singapore Pools Woodlands N8 Branch","Block 883 Woodlands Street 82 #02-468 Singapore 730883");
        Outlet spby1 = new Outlet(  1.430608,103.827237,"Singapore Pools Yishun N1 Branch","Block 101 Yishun Avenue 5 #01-37 Singapore 760101");
        Outlet spby2 = new Outlet(  1.433968,103.840025,"Singapore Pools Yishun N2 Branch","Block 256 Yishun Ring Road #01-1001 Singapore 760256");
        Outlet spby4 = new Outlet(  1.424627,103.845732,"Singapore Pools Yishun N4 Branch","Block 415 Yishun Avenue 11 #01-311 Singapore 760415");
        Outlet spby7 = new Outlet(  1.425455,103.833177,"Singapore Pools Yishun N7 Branch","Block 761 Yishun Street 72 #01-340 Singapore 760761");
        // Local name prefixes change from here, but what reaches the list is only the Outlet
        // object. Renaming a local changes nothing at run time, provided the matching argument at
        // the end is renamed with it.
        Outlet se123 = new Outlet(  1.329338,103.937376,"7-Eleven Store Bedok North Street 2","Block 123 Bedok North Street 2 #01-158 Singapore 460123");
        Outlet se132 = new Outlet(  1.350439,103.745810,"7-Eleven Store Bukit Batok West Avenue 6","Block 132 Bukit Batok West Avenue 6 #01-304 Singapore 650132");
        Outlet sech = new Outlet(   1.316273,103.898850,"7-Eleven Store Changi Road","38A Changi Road Singapore 419701");
        Outlet seic = new Outlet(   1.286045,103.849200,"7-Eleven Store Circular Road","58 Circular Road #01-01 Singapore 049413");
        Outlet sec109 = new Outlet( 1.322308,103.770551,"7-Eleven Store Clementi Street 11","Block 109 Clementi Street 11 #01-15 Singapore 120109");
        Outlet semm = new Outlet(   1.279654,103.847571,"7-Eleven Store McCallum Street","3 McCallum Street Singapore 069044");
        Outlet seo = new Outlet(    1.315604,103.850826,"7-Eleven Store Owen Road","Block 45 Owen Road #01-295 Singapore 210045");
        Outlet sepsa = new Outlet(  1.300465,103.844827,"7-Eleven Store Plaza Singapura","68 Orchard Road Plaza Singapura  #01-51 Singapore 238839");
        Outlet sesm = new Outlet(   1.353440,103.834680,"7-Eleven Store Sin Ming","244H Upp Thomson Road Singapore 574369");
        Outlet sesa = new Outlet(   1.331180,103.795137,"7-Eleven Store Sixth Avenue","6 Sixth Avenue Singapore 276472");
        Outlet seut = new Outlet(   1.398914,103.818070,"7-Eleven Store Upper Thomson Road","912 Upper Thomson Road Singapore 787113");
        Outlet se8 = new Outlet(    1.338617,103.857139,"A.P. Mini Mart - Lorong 8 Toa Payoh","Block 234 Lorong 8 Toa Payoh #01-286 Singapore 310234");
        Outlet seb = new Outlet(    1.331384,103.909656,"A.P. Mini Mart - Bedok Reservoir Road","Block 121 Bedok Reservoir Road, #01-200 Singapore 470121");
        // Precision goes back to about sixteen significant digits for these entries, and the list
        // mixes both precisions freely. Code that compares doubles across entries should use a
        // tolerance rather than assume a fixed number of decimal places.
        Outlet sgr = new Outlet(    1.3134903190270293,103.88360585160824,"ACE Signature Geylang Road","450 Geylang Road Singapore 389409");
        Outlet slc = new Outlet(    1.358845989201097,103.96940785345885,"ACE Signature LIV@Changi","LIV@Changi/ 933 Upper Changi Road North #01-01 Singapore 506785");
        Outlet sntp = new Outlet(   1.3529172189361531,103.85987152462299,"ACE Signature New Tech Park","151 Lorong Chuan #01-22 Singapore 556741");
        Outlet saa = new Outlet(    1.421786,103.835437,"Afro Asia Co Pte Ltd","Block 604, Yishun Street 61, #01-323 Singapore 760604");
        Outlet sbhmm = new Outlet(  1.333765,103.866013,"B.H. Mini Mart","Block 137 Potong Pasir Avenue 3 #01-142 Singapore 350137");
        Outlet scbn3s = new Outlet( 1.331385,103.925501,"Cheers Bedok North Street 3","Block 539 Bedok North Street 3 #01-625 Singapore 460539");
        Outlet scvr = new Outlet(   1.389202,103.987412,"Cheers Changi Village Road","Block 4 Changi Village Road #01-2074 Singapore 500004");
        Outlet schc = new Outlet(   1.264525,103.820450,"Cheers Harbourfront Centre","1 Maritime Square Harbourfront Centre #01-82 Singapore 099253");
        Outlet schav3 = new Outlet( 1.364895,103.890791,"Cheers Hougang Avenue 3","Block 23 Hougang Avenue 3 #01-281 Singapore 530023");
        Outlet schc2 = new Outlet(  1.3717400335234290,103.89366735345872,"Cheers Hougang Central","Block 810 Hougang Central #01-214 Singapore 530810");
        // This name follows the same " - ... (Public)" pattern as the fourth entry, yet it sits
        // far from it in the list. Entries of one kind are not grouped together, so filtering by
        // kind means inspecting the name text of every entry.
        Outlet spbb = new Outlet(   1.3263908442212768,103.9334727677762,"Bedok Betting Centre - Lottery Lobby (Public)","Block 215 Bedok North Street 1, #02-87 Singapore 460215");
        Outlet spbm = new Outlet(   1.2837362219284430,103.81867816777607,"Bukit Merah Betting Centre - Lottery Lobby (Public)","169 Jalan Bukit Merah Tower 2 Singapore 150169");
        // Another long-precision pair. Whether a literal has six decimals or sixteen, it becomes
        // one double, and the list treats every entry the same way.
        Outlet scnp2 = new Outlet(  1.4177696871914673,103.90131477526876,"Cheers Northshore Plaza II","418 Northshore Drive #02-05/06 Northshore Plaza II Singapore 820418");
        Outlet scb17 = new Outlet(  1.3196082805631113,103.91441952183371,"Cheng Chew Wah Agency - Bedok South Road","Block 17 Bedok South Road #01-583 Singapore 460017");
        Outlet sccw = new Outlet(   1.3060606196704974,103.91370856695147,"Cheng Chew Wah Agency - Marine Terrace","Block 58 Marine Terrace #01-47 Singapore 440058");
        Outlet sctb = new Outlet(   1.301029,103.841099,"Cheng Tai Boon Beng","150 Orchard Road #01-63 Orchard Plaza Singapore 238841");
        Outlet scsag = new Outlet(  1.379024,103.941963,"Chng Siow Eng Agency","Block 625 Elias Road Elias Mall #01-314 Singapore 510625");
        Outlet scht = new Outlet(   1.335491,103.857476,"Chong Hoe Tong","Block 21 Lorong 7 Toa Payoh #01-290 Singapore 310021");
        Outlet scyty = new Outlet(  1.331653,103.885310,"Chop Yeo Thong Heng","Block 83 MacPherson Lane #01-249 Singapore 360083");
        Outlet sctkt = new Outlet(  1.354159,103.870085,"Chua Hong Kim Trading","Block 237 Serangoon Avenue 3 #01-108 Singapore 550237");
        Outlet schds = new Outlet(  1.307381,103.784568,"Chuan Hao Departmental Store","Block 19A Dover Crescent #01-04 Singapore 131019");
        Outlet scg = new Outlet(    1.373831,103.855187,"Clifford Gift Shop","Block 532 Ang Mo Kio Avenue 10 #01-2459 Singapore 560532");
        Outlet scbso = new Outlet(  1.391775,103.894931,"Cold Storage Compass One","1 Sengkang Square, #B1-25, Compass One Singapore 545078");
        Outlet sdfoa = new Outlet(  1.379272,103.887889,"Dawn Florist","21 Hougang Street 51 Hougang Green Shopping Mall #01-04A Singapore 538719");
        Outlet sdcc = new Outlet(   1.301546,103.854527,"Delisia Agency Pte Ltd","149 Rochor Road #B1-26 Fu Lu Shou Complex Singapore 188425");
        // The name string contains two spaces between its words, and they are kept as written. A
        // lookup by exact name has to include both spaces.
        Outlet sebs = new Outlet(   1.281235,103.810340,"Everbright  Services","Block 108 Depot Road #01-17 Singapore 100108");
        Outlet seecool = new Outlet( 1.338876,103.848996,"Evercool Engineering","Block 95 Lorong 4 Toa Payoh #01-50 Singapore 310095");
        Outlet seestream = new Outlet(1.347030,103.757530,"Everstream Trading","Block 283 Bukit Batok East Avenue 3 #01-281 Singapore 650283");
        // The name here starts with the same words as the many entries declared further down, but
        // it sits apart from them. Grouping by name prefix is not something the list order
        // provides.
        Outlet snpfxmr = new Outlet( 1.328647,103.871942,"NTUC FairPrice Xpress Macpherson Road","110 MacPherson Rd, Exxon-Mobil Singapore 348501");
        Outlet sftc = new Outlet(   1.362451,103.893991,"Fatt Chye Heng Trading","Block 7 Hougang Avenue 3 #01-48 Singapore 530007");
        Outlet sgktr = new Outlet(  1.365039,103.866056,"Gerk Chwee Trading","4 Kensington Park Road Singapore 557256");
        Outlet sgbwc = new Outlet(  1.342411,103.776239,"Giant Beauty World Centre","144 Upper Bukit Timah Road Beauty World Centre #B1-01 Singapore 588177");
        Outlet sgbcc = new Outlet(  1.380833,103.879393,"Giant Buangkok Crescent","Block 982 Buangkok Crescent #01-01 Singapore 530982");
        Outlet sgpm = new Outlet(   1.341697,103.697197,"Giant Pioneer Mall","Block 638 Jurong West Street 61 Pioneer Mall #03-01 Singapore 640638");
        Outlet sgppp = new Outlet(  1.3577580151184048,103.73407355160816,"Giant Plantation Plaza","127 Plantation Crescent #B1-06 Plantation Plaza Singapore 690127");
        Outlet sgssp = new Outlet(  1.377816,103.738637,"Giant Sunshine Place","475 Choa Chu Kang Avenue 3 Sunshine Place #01-01/10 Singapore 680475");
        Outlet sggga1 = new Outlet( 1.275766,103.811716,"Goh Geok Kwee Agency - Bukit Merah","Block 124 Bukit Merah Lane 1 #01-148 Singapore 150124");
        // Trailing spaces before the postcode in this address string are stored verbatim, like the
        // other whitespace oddities. Trimming is left to whoever displays or compares the text.
        Outlet sggga2 = new Outlet( 1.2874501212664353,103.8187076804441,"Goh Geok Kwee Agency - Redhill Lane","Block 84 Redhill Lane #01-356   Singapore 150084");
        Outlet sgl = new Outlet(    1.438313,103.778027,"Golden Lagoon Trading","Block 136 Marsiling Road #01-2182 Singapore 730136");
        Outlet shtl = new Outlet(   1.307809,103.854767,"Hin Teck Leong Trading Company - Whampoa Drive","Block 74 Whampoa Drive #01-342 Singapore 320074");
        Outlet shsa = new Outlet(   1.319790,103.944060,"Hock Soon Ann","Block 73 Bedok South Avenue 3 #01-454 Singapore 460073");
        Outlet sjma = new Outlet(   1.355397,103.944733,"Jake Merchandise Associates","Block 503  Tampines Central 1 #01-283 Singapore 520503");
        Outlet skct = new Outlet(   1.344286,103.738518,"Kim Chwee Trading","Block 256 Jurong East Street 24  #01-385 Singapore 600256");
        Outlet sks = new Outlet(    1.284666,103.846805,"Kis Store","3 Pickering Street (South Bridge Road) #01-49 Singapore 048660");
        Outlet skleac = new Outlet( 1.303841,103.861389,"Kwek Lee Eng Agency","200 Jln Sultan Textile Centre #01-29 Singapore 199018");
        Outlet sleg = new Outlet(   1.369021,103.958186,"Laura's Gifts","Block 442 Pasir Ris Dr 6 #01-42 Singapore 510442");
        Outlet sles = new Outlet(   1.353536,103.952868,"Lee Eng Trading Store","Block 201B Tampines Street 21 #01-1083 Singapore 522201");
        // Suffixes such as 2 on a later local with the same stem, sdfoa2 next to sdfoa, only keep
        // the Java names unique. The two entries have different names, addresses and doubles.
        Outlet sllcs = new Outlet(  1.402352,103.901280,"Li Li Cheng Supermarket (Punggol) Pte Ltd","Block 273C Punggol Place #01-884 Singapore 823273");
        Outlet sdfoa2 = new Outlet( 1.319212,103.886443,"Dawn Florist - Aljunied Avenue 2","Block 119 Aljunied Avenue 2 #01-78 Singapore 380119");
        Outlet slhet = new Outlet(  1.315535,103.871518,"Lim Heng Ee Trading Pte. Ltd.","Block 16 Upper Boon Keng Road #01-1113 Singapore 380016");
        Outlet slh = new Outlet(    1.274551,103.825951,"Lucky Hill","Block 112 Bukit Purmei Road #01-209 Singapore 090112");
        Outlet smlcp = new Outlet(  1.346132,103.944611,"Mee Lee Cheong Pte. Ltd.","Block 139 Tampines Street 11 #01-88 Singapore 521139");
        Outlet smw = new Outlet(    1.436162,103.785648,"Metro Woodlands","1 Woodlands Square Causeway Point #01-18/19 Singapore 738099");
        Outlet snte = new Outlet(   1.338495,103.886470,"Nalayanee Trading Enterprise","127 Upp Paya Lebar Road Singapore 534839");
        Outlet snwst = new Outlet(  1.349635,103.849568,"Nan Huat Wine Store","Block 513 Bishan Street 13 #01-508 Singapore 570513");
        Outlet sns = new Outlet(    1.338507,103.922505,"Nel's Store","Block 741 Bedok Reservoir Road #01-3073 Singapore 470741");
        Outlet snnttj = new Outlet( 1.334816,103.720295,"Ng Nam Thye Trading - Taman Jurong","Block 399 Yung Sheng Road #01-07 Taman Jurong Shopping Centre Singapore 610399");
        Outlet snts = new Outlet(   1.330754,103.901405,"Ng Teo Guan Self Service","Block 301 Ubi Avenue 1 #01-251 Singapore 400301");
        Outlet snpfamk = new Outlet( 1.369589,103.848678,"NTUC FairPrice AMK Hub","53 Ang Mo Kio Avenue 3 Ang Mo Kio Hub #B2-26 Singapore 569933");
        Outlet snpfav = new Outlet( 1.3968638140852243,103.88818965925543,"NTUC FairPrice Anchorvale Village","Block 339 Anchorvale Road #B1-02 Singapore 540339");
        Outlet snpfbn1 = new Outlet(1.325870,103.931635,"NTUC FairPrice Bedok North Street 1","Block 212 Bedok North Street 1 #01-147 Singapore 460212");
        Outlet snpfbn4 = new Outlet(1.332721,103.938040,"NTUC FairPrice Bedok North Street 4","Block 89 Bedok North Street 4 #01-77/79 Singapore 460089");
        Outlet snpfbps = new Outlet( 1.348779,103.849704,"NTUC FairPrice Bishan Street 13","Block 510 Bishan Street 13 #01-01 & 02-01 Singapore 570510");
        Outlet snpfblp = new Outlet( 1.346496,103.712205,"NTUC FairPrice Boon Lay Place","221 Boon Lay Place #02-200 Boon Lay Shopping Complex Singapore 640221");
        // The missing space before "=" is only source formatting. It has no effect on the value
        // assigned.
        Outlet snpfbms= new Outlet( 1.348825,103.749428,"NTUC FairPrice Bukit Batok MRT Station","10 Bukit Batok Central Bukit Batok MRT Station #01-08 Singapore 659958");
        Outlet snpfbmc = new Outlet( 1.282820,103.817618,"NTUC FairPrice Bukit Merah Central","Block 166 Bukit Merah Central #02-3531 Singapore 150166");
        Outlet snpfbpp = new Outlet( 1.380428,103.764260,"NTUC FairPrice Bukit Panjang Plaza","1 Jelebu Road #01-15 & #02-20 Bukit Panjang Plaza Singapore 677743");
        Outlet snpfbtp = new Outlet( 1.338561,103.778613,"NTUC FairPrice Bukit Timah Plaza","1 Jalan Anak Bukit Bukit Timah Plaza #B1-01 Singapore 588996");
        Outlet snpfcbp = new Outlet( 1.334908,103.963907,"NTUC FairPrice Changi Business Park","8 Changi Business Park Avenue 1 #01-51 & #02-51 Singapore 486018");
        Outlet snpfca2 = new Outlet( 1.314297,103.771168,"NTUC FairPrice Clementi Avenue 2","Block 352 Clementi Avenue 2 #01-141/143 Singapore 120352");
        Outlet snpfca3 = new Outlet( 1.312644,103.765622,"NTUC FairPrice Clementi Avenue 3","Block 451 Clementi Avenue 3 #01-307 Singapore 120451");
        Outlet snpfdp = new Outlet(  1.292791,103.810877,"NTUC FairPrice Dawson Place","Block 57 Dawson Road #01-07 Dawson Place Singapore 142057");
        Outlet snpfe = new Outlet(   1.375933,103.955576,"NTUC FairPrice E!Hub @ Downtown East","1 Pasir Ris Close #02-127 E! Hub @ Downtown East Singapore 519599");
        Outlet snpfep = new Outlet(  1.342502,103.953109,"NTUC FairPrice Eastpoint Mall","3 Simei Street 6 East Point Mall #05-01 Singapore 528833");
        Outlet snpfgs = new Outlet(  1.385523,103.766158,"NTUC FairPrice Greenridge Shopping Centre","Greenridge Shopping Centre/ 524A Jelapang Road #03-13 Singapore 671524");
        Outlet snpfhr = new Outlet(  1.289807,103.826834,"NTUC FairPrice Havelock Road","Block 50 Havelock Road #01-755 Singapore 160050");
        Outlet snpfhm = new Outlet(  1.378432,103.763131,"NTUC FairPrice Hillion Mall","17 Petir Road, Hillion Mall, #B2-67 Singapore 678278");
        Outlet snpfhougm = new Outlet(1.372457,103.893827,"NTUC FairPrice Hougang Mall","90 Hougang Avenue 10 NTUC Hougang Mall #B1-07 Singapore 538766");
        Outlet snpfhousa = new Outlet(1.357730,103.884085,"NTUC FairPrice Hougang Street 21","Block 202 Hougang Street 21 #01-00 Singapore 530202");
        Outlet snpfj = new Outlet(   1.332889,103.743004,"NTUC FairPrice Jem","50 Jurong Gateway Road #B1-21/22 Jem Singapore 608549");
        Outlet snpfjgr = new Outlet( 1.333882,103.740362,"NTUC FairPrice Jurong Gateway Road","Block 135 Jurong East Street 13 #01-337 Singapore 600135");
        Outlet snpfjp = new Outlet(  1.340061,103.706224,"NTUC FairPrice Jurong Point","63 Jurong West Central 3 #03-01 Jurong Point Shopping Centre Singapore 648331");
        Outlet snpfkb = new Outlet(  1.321052,103.870450,"NTUC FairPrice Kallang Bahru","Block 71 Kallang Bahru #01-529 Singapore 330071");
        Outlet snpfkw = new Outlet(  1.304101,103.872522,"NTUC FairPrice Kallang Wave Mall","1 Stadium Place Level 1, 01-29 Kallang Wave Mall Singapore 397628");
        Outlet snpfkr = new Outlet(  1.297355,103.838450,"NTUC FairPrice Killiney Road","131 Killiney Road #01-01/02/03 Orchard Grand Court Singapore 239571");
        Outlet snpflcs = new Outlet( 1.392294,103.743072,"NTUC FairPrice Limbang Shopping Centre","Block 533 Choa Chu Kang Street 51 Limbang Shopping Centre #01-11 Singapore 680533");
        // This entry and snpfcp21, declared much later, have address strings that differ only in
        // the unit. They still get different double pairs and different names, and nothing relates
        // or merges them.
        Outlet splot = new Outlet(   1.384951,103.745260,"Singapore Pools LOT One Branch","21 Choa Chu Kang Avenue 4 #03-09 Lot 1 Shoppers' Mall Singapore 689812");
        Outlet snpfmpc = new Outlet( 1.301393,103.907238,"NTUC FairPrice Marine Parade Central","6 Marine Parade Central Singapore 449411");
        Outlet snpfmm = new Outlet(  1.432573,103.774086,"NTUC FairPrice Marsiling MRT Station","71 Woodlands Avenue 3 Marsiling MRT Station #01-01 Singapore 739044");
        Outlet snpfnuc = new Outlet(1.324617,103.941500,"NTUC FairPrice New Upper Changi Road","Block 57 New Upper Changi Road #01-1334/1338 Singapore 461057");
        Outlet snpfws = new Outlet(  1.372422,103.949658,"NTUC FairPrice White Sands","1 Pasir Ris Central Street 3 #B1-10 White Sands Singapore 518457");
        Outlet snpfppl = new Outlet( 1.394121,103.913041,"NTUC FairPrice Punggol Plaza","Block 168 Punggol Field Road Punggol Plaza  #03-01 Singapore 820168");
        Outlet snpfrm = new Outlet(  1.392314,103.904431,"NTUC FairPrice Rivervale Mall","11 Rivervale Crescent Rivervale Mall #03-01 Singapore 545082");
        Outlet snpfseav = new Outlet(1.386437,103.893217,"NTUC FairPrice Sengkang East Ave","Block 279 Sengkang East Avenue #01-06 Singapore 540279");
        // Long and short literals continue to alternate inside a run of similarly named entries.
        // Precision is per literal and is not a property of any group.
        Outlet snpfsed = new Outlet( 1.3869806867745846,103.90916183626489,"NTUC FairPrice Sengkang East Drive","Block 170B Sengkang East Drive #01-11 Singapore 542170");
        Outlet snpfsr = new Outlet(  1.385083,103.760280,"NTUC FairPrice Senja Road","Block 628 Senja Road Senja Grand #01-01 Singapore 670628");
        Outlet snpfne = new Outlet(  1.351032,103.871908,"NTUC FairPrice NEX","23 Serangoon Central #03-42 NEX Singapore 556083");
        Outlet snpfsna1 = new Outlet(1.369773,103.872980,"NTUC FairPrice Serangoon North Avenue 1","Block 152B Serangoon North Avenue 1 #01-384 Singapore 552152");
        Outlet snpfsp = new Outlet(  1.448272,103.819688,"NTUC FairPrice Sun Plaza","30 Sembawang Drive  #B1-01/02 Singapore 757713");
        Outlet snpfts = new Outlet(  1.336392,103.888845,"NTUC FairPrice Tai Seng","18 Tai Seng Street, Mapletree 18 #B1-13 Singapore 539775");
        // The first double here has more digits than its neighbours. Code that formats these
        // values for display must choose its own number of decimal places rather than rely on how
        // the literal was written.
        Outlet snpfdn = new Outlet(  1.3646498113233967,103.94152138044399,"NTUC FairPrice Tampines North Drive 2","Block 633 Tampines North Drive 2 #01-01 Singapore 520633");
        Outlet snpfm = new Outlet(   1.352375,103.944459,"NTUC FairPrice Tampines Mall","4 Tampines Central 5 Tampines Mall #B1-12 Singapore 529510");
        Outlet snpfts11 = new Outlet(1.348378,103.948072,"NTUC FairPrice Tampines Street 11","Block 107 Tampines Street 11 #01-353/359 Singapore 521107");
        Outlet snpfts44 = new Outlet(1.360395,103.953286,"NTUC FairPrice Tampines Street 44","Block 475 Tampines Street 44 #01-145 Singapore 520475");
        Outlet snpftpp = new Outlet( 1.274873,103.842632,"NTUC FairPrice Tanjong Pagar Plaza","Block 5 Tanjong Pagar  Road Tanjong Pagar Plaza #01-01 Singapore 081005");
        Outlet snpftb = new Outlet(  1.273216,103.809039,"NTUC FairPrice Telok Blangah Street 32","Block 78A Telok Blangah Street 32 #01-01 Singapore 101078");
        Outlet snpftwm = new Outlet(1.3387343800099634,103.87174743811562,"NTUC FairPrice The Woodleigh Mall","11 Bidadari Park Drive #B1-32/33 The Woodleigh Mall Singapore 367803");
        Outlet snpftt = new Outlet(  1.354705,103.830985,"NTUC FairPrice Thomson Plaza","301 Upp Thomson Road Thomson Plaza #03-25/31 Singapore 574408");
        Outlet snpftbp = new Outlet( 1.286637,103.826704,"NTUC FairPrice Tiong Bahru Plaza","302 Tiong Bahru Road Tiong Bahru Plaza #B1-01/02 Singapore 168732");
        Outlet snpftl4 = new Outlet( 1.331698,103.850528,"NTUC FairPrice Lorong 4 Toa Payoh","Block 192 Lorong 4 Toa Payoh #01-670/672 Singapore 310192");
        Outlet snpftl6 = new Outlet( 1.333009,103.847063,"NTUC FairPrice Toa Payoh HDB Centre","Block 500 Lorong 6 Toa Payoh HDB Centre #01-33 Singapore 310500");
        Outlet snpfuwc = new Outlet( 1.4434678821447982,103.83055666777629,"NTUC FairPrice Canberra Plaza","133 Canberra View, #B1-03/04 Canberra Plaza Singapore 750133");
        // Parentheses inside the address string, like those inside names elsewhere, are part of
        // the text. Nothing strips them.
        Outlet snpfuw2lp = new Outlet(1.3825888464931606,103.89367590312278,"NTUC FairPrice Compassvale Link","Block 277C Compassvale Link #01-13 (Unit 2B) Singapore 543277");
        Outlet snpfwl = new Outlet(  1.356282718941496,103.7404277389404,"NTUC FairPrice Le Quest","4 Bukit Batok Street 41 #01-91/92 Le Quest Singapore 657991");
        Outlet snpfwpp = new Outlet( 1.3015511204104402,103.90521183894043,"NTUC FairPrice Parkway Parade","80 Marine Parade Road #03-28, Parkway Parade Singapore 449269");
        Outlet snpfwplq = new Outlet(1.3177965490044434,103.89283588311949,"NTUC FairPrice Paya Lebar Quarter","10 Paya Lebar Road, #B2-09 Paya Lebar Quarter Singapore 409057");
        Outlet snpfwpot = new Outlet(1.4028393113854825,103.91301996777634,"NTUC FairPrice Punggol Oasis Terraces","681 Punggol Drive #B1-01 Oasis Terraces Singapore 820681");
        Outlet snpfwts83 = new Outlet(1.3554577885654233,103.93465272767138,"NTUC FairPrice Tampines Street 83","866A Tampines Street 83 #01-K1 Tampines Central Community Complex Singapore 521866");
        Outlet snpfwvc = new Outlet( 1.264388292431846,103.8229656542836,"NTUC FairPrice VivoCity","1 Harbourfront Walk, #01-23 Vivo City Singapore 098585");
        Outlet snpfwwm = new Outlet( 1.4186557121091585,103.84128772544798,"NTUC FairPrice Wisteria Mall","598 Yishun Ring Road, #01-01 Wisteria Mall Singapore 768698");
        Outlet snpfwsm = new Outlet( 1.391343184075882,103.87605551195553,"NTUC FairPrice Seletar Mall","33 Sengkang West Avenue 4 #B2-24 Singapore 797653");
        Outlet snpfjk = new Outlet(  1.326914,103.678466,"NTUC FairPrice Joo Koon","1 Joo Koon Circle #03-21 Fairprice Hub Singapore 629117");
        Outlet snpftw = new Outlet(  1.428938,103.781123,"NTUC FairPrice The Woodgrove","30 Woodlands Avenue 1 The Woodgrove #01-11 Singapore 739065");
        Outlet snpfwcc = new Outlet( 1.435081,103.786597,"NTUC FairPrice Woodlands Civic Centre","900 South Woodlands Dr Woodlands Civic Centre #B1-01 Singapore 730900");
        Outlet snpfymrt = new Outlet(1.428990,103.835008,"NTUC FairPrice Yishun MRT Station","301 Yishun Avenue 2 Yishun MRT Station #01-02 Singapore 769093");
        Outlet snpfyrr = new Outlet( 1.417140,103.835329,"NTUC FairPrice Yishun Ring Road","Block 849 Yishun Ring Road #01-3701/3703 Singapore 760849");
        // A range written with the word "to" in the unit part of the address shows again that
        // units are free text, not numbers to parse.
        Outlet snpfytp = new Outlet( 1.3972136268286015,103.74681373811549,"NTUC FairPrice Yew Tee Point","21 Choa Chu Kang North 6 #B1-01 to 07 Yew Tee Point Singapore 689578");
        Outlet snpfzm = new Outlet(  1.327254865908926,103.84651819763805,"NTUC FairPrice Zhongshan Mall","20 Ah Hood Road #02-01 Zhongshan Mall Singapore 329984");
        Outlet socnwc = new Outlet(  1.312183,103.758788,"OCN (Singapore) Pte Ltd","Block 501 West Coast Drive #01-266 Singapore 120501");
        Outlet sogegeo = new Outlet( 1.284380,103.832535,"Ong Eng Siang Trading","Block 71 Seng Poh Road #01-43 Singapore 160071");
        Outlet sof = new Outlet(     1.284096,103.842531,"Overseas Emporium (Private) Limited","1 Park Road People's Park Complex #02-70 Singapore 059108");
        Outlet spf = new Outlet(     1.279544,103.827306,"Papillon Florist Pte Ltd","Block 133 Jalan Bukit Merah #01-1520 Singapore 160133");
        Outlet spfg9692 = new Outlet(1.341394,103.691545,"PFG Framing & Trading","Block 960 Jurong West Street 92 #01-182 Singapore 640960");
        Outlet spmccrd = new Outlet( 1.323394,103.924017,"Prime Chai Chee Road","Block 25A Chai Chee Road #01-459 Singapore 461025");
        Outlet spmcss = new Outlet(  1.395339,103.895895,"Prime Compassvale Street","Block 263 Compassvale Street #01-01 Singapore 540263");
        Outlet spmckh = new Outlet(  1.377968,103.744175,"Prime Keat Hong","Block 253 Choa Chu Kang Avenue 1 #B1-07/10 Keat Hong Shopping Centre Singapore 680253");
        Outlet spmcpof = new Outlet( 1.396741,103.908803,"Prime Punggol Field","Block 108 Punggol Field #01-02 Singapore 820108");
        Outlet srpsrc = new Outlet(  1.313977,103.855034,"Rangoon Provision Shop","681 Race Course Road #01-309 Singapore 210681");
        Outlet ssosr = new Outlet(   1.385545,103.901631,"Seah Geok Eng Agency - Rivervale Plaza","118 Rivervale Drive #01-15 Rivervale Plaza Singapore 540118");
        Outlet ssousv = new Outlet(  1.377614,103.903702,"Seah Geok Eng Agency - Upper Serangoon View","Block 476D Upper Serangoon View #02-02 Singapore 537476");
        Outlet sskhbmv = new Outlet( 1.284978,103.821194,"Seah Koon Huat - Bukit Merah View","Block 116 Bukit Merah View #01-233 Singapore 151116");
        Outlet ssad = new Outlet(    1.363680,103.848886,"Seng Yeok Chan Agency","Block 338 Ang Mo Kio Avenue 1 #01-1657 Singapore 560338");
        Outlet sfp = new Outlet(     1.308375,103.762221,"Sheng Moh Fruits & Provision Store","29 Jalan Mas Puteh Singapore 128632");
        // The unit range in this address also uses "to". A parser that extracts unit numbers has
        // to handle several forms across the list.
        Outlet suyjnl9 = new Outlet( 1.433054,103.841682,"Sheng Siong Junction 9","18 Yishun Avenue 9 #02-05 to #02-10 Junction 9 Singapore 768897");
        Outlet ssmm = new Outlet(    1.433444,103.779707,"Sheng Siong Marsiling Mall","Block 4 Woodlands Street 12 #02-61 Singapore 738623");
        Outlet ssthr = new Outlet(   1.301488,103.798431,"Sheng Siong Tanglin Halt Road","Block 88 Tanglin Halt Road #01-10 Singapore 141088");
        Outlet sstema = new Outlet(  1.443367,103.777415,"Soh Choo Trading","Block 19 Marsiling Lane #01-303 Singapore 730019");
        Outlet sspsad = new Outlet(  1.362075,103.854656,"Springdale Garments Co","Block 408 Ang Mo Kio Avenue 10 #01-795 Singapore 560408");
        Outlet ssbj = new Outlet(    1.325843,103.724464,"Superbowl Jurong Pte Ltd","3 Yuan Ching Road Singapore 618642");
        Outlet stta = new Outlet(    1.349063,103.932671,"Tampines Trading - 824","Block 824 Tampines Street 81 #01-14 Singapore 520824");
        Outlet stalbbs11 = new Outlet(1.348635,103.744324,"Tan Ah Leck Trading - Bukit Batok Street 11","Block 151 Bukit Batok Street 11 #01-254 Singapore 650151");
        Outlet stkhps = new Outlet(  1.353431,103.886284,"Tan Kai Huat Provision Shop","Block 123 Hougang Avenue 1 #01-1408 Singapore 530123");
        Outlet stwft = new Outlet(   1.318821,103.862098,"Tan Wee Fong Trading","Block 24 Bendemeer Road #01-529 Singapore 330024");
        Outlet staat = new Outlet(   1.445980,103.798156,"Tay Ah Tho Trading","Block 768 Woodlands Avenue 6 Woodlands Mart #01-21 Singapore 730768");
        Outlet stsla = new Outlet(   1.283524,103.852287,"Tay Sui Lan Agency","11 Collyer Quay The Arcade #02-13 Singapore 049317");
        Outlet stscay = new Outlet(  1.435826,103.838323,"Teo Sook Cheng Agency","Block 293 Yishun Street 22 #01-225 Singapore 760293");
        Outlet stah = new Outlet(    1.375268,103.886007,"Tong Aik Huat","Block 685 Hougang Street 61 #01-160 Singapore 530685");
        Outlet stl = new Outlet(     1.374588,103.839738,"Tuck Lee Long","Block 159 Ang Mo Kio Avenue 4 #01-536 Singapore 560159");
        Outlet usk = new Outlet(     1.377882,103.749523,"U Stars Keat Hong Link","Block 817 Keat Hong Link #01-14 Singapore 680817");
        Outlet vasa = new Outlet(    1.282906,103.843314,"Vitatron & Medical Co","60 Smith Street Singapore 058963");
        // The local name is a single letter. Like every other local, it exists only to be passed
        // once to the Arrays.asList call below.
        Outlet w = new Outlet(       1.317902,103.878979,"Wanrise","Block 47 Sims Place #01-177 Singapore 380047");
        Outlet wtcefpl = new Outlet( 1.302168,103.857672,"Wong Teck Chow Enterprise (Private) Limited","390 Victoria Street #01-33 Village Hotel Bugis Singapore 188061");
        Outlet xsdsc = new Outlet(   1.332398,103.914698,"Xie Sheng Departmental Service Company","Block 632 Bedok Reservoir Road #01-820 Singapore 470632");
        // Entries from here are appended after the alphabetical-looking run above, and their names
        // restart from the beginning of the alphabet. The list order follows the declarations and
        // is not sorted in any way.
        Outlet se689 = new Outlet(   1.4033164857224125,103.74977409647182,"7-Eleven Store Choa Chu Kang Drive","Block 689B Chua Chu Kang Dr #01-306 Singapore 682689");
        Outlet sees = new Outlet(    1.2933914600778909,103.85599072530691,"7-Eleven Store Esplanade MRT Station","90 Bras Basah Road #B1-20/21/22 Esplanade MRT Singapore 189562");
        Outlet seecr = new Outlet(   1.3214333938087353,103.90278079366155,"7-Eleven Store Eunos Crescent","Block 1A Eunos Crescent #01-2469/2471 Singapore 401001");
        Outlet see49 = new Outlet(   1.3136432714023518,103.86062115414207,"7-Eleven Store Foch Road","27 Foch Road #01-07/08 Hoa Nam Building Singapore 209264");
        Outlet se101 = new Outlet(   1.431959212870121,103.82895098701941,"7-Eleven Store Yishun Ring Road","Block 103 Yishun Ring Road #01-69 Singapore 760103");
        Outlet spbccbl = new Outlet( 1.2830347174007322,103.84927938311951,"China Square Betting Centre - Lottery Lobby (Public)","51 Telok Ayer St, #03-01 Singapore 048441");
        // The name string here uses a different dash character between its two parts from the
        // plain hyphen used in similar names such as the one at China Square above. Exact-text
        // matching or splitting on " - " would therefore treat this entry differently.
        Outlet spbhdb = new Outlet(  1.3089211677019623,103.79250786777622,"Holland Drive Betting Centre – Lottery Lobby (Public)","Block 47 Holland Drive #01-385 Singapore 270047");
        Outlet stalte31 = new Outlet(1.3452460872012661,103.73033966777619,"Tan Ah Leck Trading - Jurong East Street 31","Block 352 Jurong East Street 31 #01-121 Singapore 600352");
        Outlet snts3 = new Outlet(   1.3692390348115373,103.84703583576328,"Ng Nam Thye Trading - Ang Mo Kio Avenue 3","51 Ang Mo Kio Avenue 3 #01-01B 51@AMK Singapore 569922");
        Outlet spsccltd = new Outlet( 1.3695531740258772,103.85663159756524,"Premier Security Co-operative Ltd","Block 555 Ang Mo Kio Avenue 10 #01-1966 Singapore 560555");
        Outlet spmcpbs = new Outlet( 1.384529850598522,103.88163997037267,"Prime Buangkok Square","Block 991 Buangkok Link #01-28 Buangkok Square Singapore 530991");
        Outlet spmcpjs = new Outlet( 1.3343825772683389,103.87864488475266,"Prime Joo Seng","Block 1 Upper Aljunied Lane #01-01 Singapore 360001");
        Outlet spmcpy6 = new Outlet( 1.4280836921267408,103.84983403109338,"Prime Yishun Avenue 6","Block 461 Yishun Avenue 6 #01-01 Singapore 760461");
        // The address here uses "Level 2" instead of a "#" unit. That is another free-text
        // variation that consumers must tolerate.
        Outlet srbc = new Outlet(    1.3125087472290982,103.85505627140206,"Rangoon Betting Centre - Lottery Lobby (Public)","Block 677 Rangoon Rd, Level 2 Singapore 210677");
        Outlet ssa = new Outlet(     1.354221875048011,103.87113403453408,"Serangoon Avenue 3 Betting Centre - Lottery Lobby (Public)","Block 267 Serangoon Avenue 3 #02-01/#03-02 Singapore 550267");
        Outlet sssz = new Outlet(    1.3503517089247294,103.73840968044404,"Shell Station Bukit Batok West Avenue 3","11 Bukit Batok West Avenue 3 Singapore 659166");
        Outlet ssstg = new Outlet(   1.312144906865805,103.87553770927984,"Shell Station Geylang Road","203 Geylang Road Singapore 389266");
        Outlet ssjb = new Outlet(    1.307335071296234,103.85754862347989,"Sheng Siong Jalan Berseh","1 Jalan Berseh #B1-02 to #B1-22 New World Centre Singapore 209037");
        Outlet ssca6 = new Outlet(   1.322083298674134,103.76383262462316,"Sheng Siong Clementi Avenue 6","Block 209A Clementi Avenue 6 #01-01 Singapore 121209");
        Outlet sssa = new Outlet(    1.3920631115283684,103.87116906064465,"Sheng Siong Sengkang West Ave","Block 455 Sengkang West Avenue #01-16 Singapore 790455");
        Outlet sst9 = new Outlet(    1.3614690667687217,103.93754528126874,"Sheng Siong Tampines Avenue 9","Block 602A Tampines Avenue 9 #01-01 Singapore 521602");
        Outlet sswd16 = new Outlet(  1.431216936186308,103.79856615428388,"Sheng Siong Woodlands Drive 16","Block 573 Woodlands Drive 16 #02-01 Singapore 730573");
        Outlet ssswc = new Outlet(   1.3886752270315477,103.76278902462299,"Sheng Siong Senja Close","Block 643 Senja Close #01-01 Singapore 670643");
        Outlet ssdsna5 = new Outlet( 1.3756609243636961,103.87200339578716,"Sheng Siong Serangoon North Avenue 5","19 Serangoon North Avenue 5 #01-01 Singapore 554913");
        Outlet spfun = new Outlet(   1.2915399907111687,103.84988235428371,"Singapore Pools Funan Branch","107 North Bridge Road #B1-02 Singapore 179105");
        Outlet spbjb = new Outlet(   1.3027764506231299,103.88370428311953,"Singapore Pools Jalan Batu Branch","Block 7 Jalan Batu #01-99 Singapore 431007");
        Outlet spbjt = new Outlet(   1.3081048500510146,103.88467541010449,"Singapore Pools Jalan Tiga Branch","Block 43 Jalan Tiga #01-08 Singapore 390043");
        // Shares the building of splot but is a separate Outlet with its own doubles and name. Two
        // outlets in one building are kept as two entries.
        Outlet snpfcp21 = new Outlet(1.3852106130044037,103.74516182544794,"NTUC FairPrice Lot 1 Shoppers' Mall","21 Choa Chu Kang Avenue 4 #B1-03 Lot 1 Shoppers' Mall Singapore 689812");
        Outlet stta828 = new Outlet( 1.3488556283331257,103.93521626848866,"Tampines Trading - 828","Block 828 Tampines Street 81 #01-234 Singapore 520828");
        Outlet sbfc = new Outlet(    1.3346925097591238,103.85225483812577,"Balestier Khalsa Football Club","Block 70 Lorong 4 Toa Payoh #01-343 Singapore 310070");
        Outlet sparaw = new Outlet(  1.44053477666513,103.80177819579674,"Prime Admiralty Place","678A Woodlands Avenue 6 #01-19 Singapore 731678");
        // Short-precision literals appear again near the end. The order of declarations, not their
        // precision or name, decides where each entry lands in the list.
        Outlet spbypk = new Outlet( 1.429773,103.835698,"Singapore Pools Northpoint City Branch","930 Yishun Avenue 2 #02-03 Northpoint City (North Wing) Singapore 769098");
        Outlet ssyjcan = new Outlet( 1.4490284558373872,103.83228369394745,"Sheng Siong Canberra Street","Block 105 Canberra Street #02-05 Singapore 750105");
        // Each entry is independent of the others, so adding, removing or moving one line only
        // changes the result once the argument list below is changed to match.
        Outlet ssts6 = new Outlet( 1.2892938382665333,103.62559739578744,"Shell Station Tuas South Avenue 5","121 Tuas South Avenue 5 Singapore 637365");
        // Last declaration. Its local must also appear as the final argument below, or the entry
        // is built and then dropped.
        Outlet ssbps = new Outlet( 1.342581346872548,103.8750703092798,"Sheng Siong Bidadari Park Drive","Block 212 Bidadari Park Drive #03-10 Singapore 360212");

        // Arrays.asList takes every local as a varargs argument and returns a fixed-size list
        // backed by that array, in exactly the argument order. That order matches the declaration
        // order above, giving one element per declared local, 293 in all. Elements can be replaced
        // through set(), but the list cannot grow or shrink.
        data =
                Arrays.asList(  olm01, olm02, olm03, olm04, spb64, spb88, spb308, spbn2, spbn2a, spbn4,
                        spbn6, spbn7, spb2, spb509, spb204, spb180, spb36, spbn1, spbn2b, spb642,
                        spb324, spb374, spb257, spb505, spb36b, spb324a, spb5, spb52, spbcp, spb325,
                        spb722, spb446, spb116, spb8, spb7, spb445, spb762, spb57, spb21,
                        spb46, spb106, spb211, spb322, spbimm, spb351, spb274, spb498, spb508, spb803,
                        spb63, spb111, spb62, spb85, spb212, spb2b, splp, spb26, spbpn2, spbpn7,
                        spbppc, spb148, spb254, spbss, spb150, spbsls, spbsc, spbtm, spb481, spbtp,
                        spb37, spb141, spb6, spb18, spb88b, spb888, spbwn3, spbwn5, spbwn8, spby1,
                        spby2, spby4, spby7, se123, se132, sech, seic, sec109, semm, seo,
                        sepsa, sesm, sesa, seut, se8, seb, sgr, slc, sntp, saa,
                        sbhmm, scbn3s, scvr, schc, schav3, schc2, spbb , spbm , scnp2, scb17 , sccw, sctb, scsag,
                        scht,  scyty, sctkt,  schds, scg, scbso, sdfoa, sdcc, sebs, seecool, seestream, snpfxmr, sftc, sgktr,
                        sgbwc, sgbcc, sgpm, sgppp, sgssp, sggga1, sggga2, sgl, shtl, shsa, sjma, skct, sks, skleac, sleg, sles, sllcs,
                        sdfoa2, slhet, slh, smlcp, smw, snte, snwst, sns, snnttj, snts, snpfamk, snpfav, snpfbn1, snpfbn4, snpfbps, snpfblp,
                        snpfbms, snpfbmc, snpfbpp, snpfbtp, snpfcbp, snpfca2, snpfca3, snpfdp, snpfe, snpfep, snpfgs, snpfhr, snpfhm,
                        snpfhougm, snpfhousa, snpfj, snpfjgr, snpfjp, snpfkb, snpfkw, snpfkr, snpflcs, splot, snpfmpc, snpfmm, snpfnuc,
                        snpfws, snpfppl, snpfrm, snpfseav, snpfsed, snpfsr, snpfne, snpfsna1, snpfsp, snpfts, snpfdn, snpfm, snpfts11,
                        snpfts44, snpftpp, snpftb, snpftwm, snpftt, snpftbp, snpftl4, snpftl6, snpfuwc, snpfuw2lp, snpfwl, snpfwpp, snpfwplq, snpfwpot,
                        snpfwts83, snpfwvc, snpfwwm, snpfwsm, snpfjk, snpftw, snpfwcc, snpfymrt, snpfyrr, snpfytp, snpfzm, socnwc, sogegeo, sof, spf, spfg9692,
                        spmccrd, spmcss, spmckh, spmcpof, srpsrc, ssosr, ssousv, sskhbmv, ssad, sfp, suyjnl9, ssmm, ssthr, sstema, sspsad, ssbj, stta, stalbbs11,
                        stkhps, stwft, staat, stsla, stscay, stah, stl, usk, vasa, w, wtcefpl, xsdsc, se689, sees, seecr, see49, se101,
                        spbccbl, spbhdb, stalte31, snts3, spsccltd, spmcpbs, spmcpjs, spmcpy6, srbc, ssa, sssz, ssstg, ssjb, ssca6, sssa,
                        sst9, sswd16, ssswc, ssdsna5, spfun, spbjb, spbjt, snpfcp21, stta828, sbfc, sparaw, spbypk, ssyjcan, ssts6, ssbps);
    }

    /**
     * Returns a new, independent ArrayList on each call, so changes a caller makes to its list
     * structure never reach the static instance or other callers. Each call copies every
     * reference, which costs time proportional to the number of entries, so a caller that reads
     * the list often can keep its own copy.
     */
    public static List<Outlet> getData() {
       // The ArrayList copy constructor copies references only. Every returned list holds the same
       // Outlet instances as the static list, so any change made to an Outlet object through one
       // list is visible through all of them.
       return new ArrayList<>(SINGLETON.data);
    }

}
