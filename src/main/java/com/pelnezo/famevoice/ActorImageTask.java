/*
 * Matches a measured voice frequency to the nearest entry in a static table of famous people and
 * characters, searches the web for images of that entry in the background, and starts a download
 * that shows the chosen image. The constructor first checks the whole table. It then keeps only
 * the entries that pass the gender and category filter, in a frequency-sorted map, and findActor
 * picks one from that map. When the task runs, onPreExecute shows loading text, and doInBackground
 * runs up to three search rounds, caching the pages it gets in results. onPostExecute hands the
 * picked SearchResult to showResult, which starts a DownloadImageTask and closes the progress
 * dialog, and later loadImage calls step through the cached pages. The connection and the download
 * task are shared between the worker thread and cancelLoad under this object's lock, and
 * selfCheckAllSafeUrls reuses the same search and download path to probe every stored URL.
 */
package com.pelnezo.famevoice;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import progress.ProgressDialog;

/**
 * Each instance is built for one frequency, picks its actor once, and, being an AsyncTask, may be
 * executed only once; loadImage can still be called afterwards to move through the images cached
 * by that run.
 */
@SuppressWarnings("deprecation")
public class ActorImageTask extends AsyncTask<Void, Void, SearchResult>  {

    /**
     * Shared actor table, built once by loadActors. Entries must stay in strictly ascending
     * frequency order, with each step at most 20% of the higher frequency, or every ActorImageTask
     * constructor throws.
     */
    public static ActorFilter actors[];

    /**
     * Sent as the num parameter of each search request, so one page holds at most this many items.
     */
    private static int resultsPerQuery = 10;
    /**
     * Both the number of requests sent per search round in doInBackground and the number of full
     * passes through a page that pickImageResult allows before it restarts at the first item.
     */
    private static int pageCount = 1;
    /**
     * Where search requests go: the system property imagesearch.endpoint when it is given, else
     * the Custom Search service.
     */
    static String searchEndpoint = System.getProperty("imagesearch.endpoint", "https://www.googleapis.com/customsearch/v1/");

    /**
     * Supplies the views that get text and images, the resources, and the filter and search
     * settings (gender, category, safe search, large images, extra keyword) read throughout the
     * task.
     */
    private final AnalysisViews state;
    /**
     * Maps frequency to actor and holds only the entries that pass this task's gender and
     * category filter. floorEntry and ceilingEntry rely on its ascending key order.
     */
    private final TreeMap actorsByFrequency;

    /**
     * May be null, as in selfCheckAllSafeUrls; every use checks for that first.
     */
    private final ProgressDialog dialog;

    /**
     * Chosen once in the constructor and never null after it returns, since the constructor throws
     * when no actor matches.
     */
    private final ActorFilter actor;
    /**
     * The measured frequency this task was built for, passed on into each SearchResult and shown
     * in the status text.
     */
    private final double frequency;
    /**
     * One JSONArray per fetched page, kept across calls so loadImage can pick further images
     * without a new request; null until a request returns items.
     */
    private JSONArray results = null;
    /**
     * Last result handed to showResult or picked by loadImage; it stays null until one of them
     * runs, and getImageUrl needs it set.
     */
    private SearchResult result;
    /**
     * resultIndex is -1 until the first pick, which is what makes pickImageResult draw a new
     * randomOffset; wrapCount counts passes through the page.
     */
    private int resultIndex = -1, randomOffset = 0, wrapCount = 0;

    /**
     * The download started by startImageLoad; only one is kept, and a new one is created once the
     * old one has stopped or been cancelled.
     */
    private DownloadImageTask loadTask = null;
    /**
     * Open search connection while queryGoogleImages is waiting or reading, else null; it is set
     * and cleared under this object's lock so cancelLoad can disconnect it from another thread.
     */
    private HttpURLConnection connection = null;


    /**
     * Throws when the shared table breaks its order rules, when it holds a duplicate, or when no
     * kept actor lies within 20% of frequency.
     */
    public ActorImageTask(final AnalysisViews state, final ProgressDialog dialog, double frequency) throws Exception {
        this.state = state;
        this.dialog = dialog;

        // Makes sure the shared table exists before it is checked; the table is built only on the
        // first call.
        loadActors();

        // A fresh map per task, because which entries are kept depends on this task's gender and
        // category.
        actorsByFrequency = new TreeMap();

        // The order and gap checks run over the whole table, before any filtering, so a bad entry
        // fails every task whatever its filter.
        for (int i = 0; i < actors.length; ++i) {

            // The last entry has no successor, so it skips the neighbour checks but still goes
            // through the duplicate checks and the filter.
            if (i != actors.length - 1) {
                // Frequencies must rise strictly, so equal neighbours are rejected here as well.
                if (actors[i+1].frequency <= actors[i].frequency) {
                    throw new Exception(String.format("Actors not sorted increasingly, near freq '%f', actor '%s'", actors[i].frequency, actors[i].resolveName(state.category)));
                } else if (Math.abs(actors[i+1].frequency - actors[i].frequency) > actors[i+1].frequency * 0.2) {
                    // The step to the next entry may be at most 20% of the next frequency. 60 then
                    // 68 passes (8 <= 13.6), while 60 then 80 fails (20 > 16).
                    throw new Exception(String.format("There is a gap of more than '%f%%' (%f[hz]) between characters, near freq '%f', actor '%s'", 0.2, actors[i+1].frequency * 0.2, actors[i].frequency, actors[i].resolveName(state.category)));
                }
            }

            // Only entries already kept are searched, so this catches a repeated frequency among
            // entries that passed the filter; equal neighbours are already caught by the order
            // check above.
            if (actorsByFrequency.containsKey(actors[i].frequency)) {
                throw new Exception(String.format("Duplicated Actor voice freq %f for: %s", actors[i].frequency,actors[i].resolveName(state.category)));
            }
            else if (actorsByFrequency.containsValue(actors[i])) {
                // containsValue compares with equals(), so an actor equal to one already kept is
                // rejected even under another frequency.
                throw new Exception(String.format("Duplicated Actor: %s", actors[i].resolveName(state.category)));
            }

            // A value of 2 matches any gender or category
            if (( actors[i].gender == state.gender.value ) || (state.gender.value == 2)) {
                // With a task category of 0, entries of category 0 and 2 are kept and those of
                // category 1 are dropped; with 1, entries of category 1 and 2 are kept; with 2,
                // all are kept.
                if ((actors[i].category == state.category.value) || (state.category.value == 2) || (actors[i].category == 2)){
                    // The frequency is boxed to a Double key, so later lookups compare keys as
                    // numbers in ascending order.
                    actorsByFrequency.put(actors[i].frequency, actors[i]);
                }
            }
        }

        // frequency is assigned before findActor is called, and findActor reads only its own
        // argument and actorsByFrequency, so the order of these two steps does not affect the
        // match.
        this.frequency = frequency;
        // state.gender is passed, but only the filtered map decides the match; the filter has
        // already dropped entries of the wrong gender.
        this.actor = findActor(frequency, this.state.gender);

        // Throwing here keeps actor non-null for all later methods, and callers get
        // NoMatchException instead of a task with nothing to search.
        if (actor == null) {
            throw new NoMatchException("No Actor for that frequency");
        }

        // Without a dialog the task can still be stopped through cancel or cancelLoad called
        // directly.
        if (dialog != null) {
            // Cancelling the dialog cancels the task and stops the download and any open search
            // connection.
            dialog.setCancelCallback(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) marks the task cancelled and interrupts its worker thread, so
                    // the isCancelled checks in doInBackground and queryGoogleImages stop at their
                    // next test.
                    cancel(true);
                    // cancelLoad also runs again from onCancelled; a repeat call only cancels and
                    // disconnects once more.
                    cancelLoad();
                }
            });
        }
    }

    /**
     * Builds the table once per process, and later calls return at once. The constructor filters
     * on each entry's frequency, gender (0 or 1) and category (0, 1 or 2). A new entry must go
     * where its frequency keeps the order strictly ascending with steps within 20%.
     */
    public static void loadActors() throws Exception  {

       // Once set, the table is never rebuilt or changed, so every task shares the same entries.
       if (actors != null) {
           return;
       }

       // Prefix for the image hosting paths of most entries; entries on other hosts give their
       // full URL.
       String base = "https://upload.wikimedia.org";
       // Each entry carries a name, optionally an alias, a frequency, a gender code and a category
       // code, then optional search text and a flag, then one or two image URLs, depending on
       // which constructor is used.
       actors = new ActorFilter[]  {

               new ActorFilter("Lil Wayne", 60.0, 1, 0, base + "/wikipedia/commons/e/e0/Lil_Wayne.jpg"),

               // Cartoons
               new ActorFilter("Baloo the Bear", 68.0, 1, 1, "", true, "https://upload.wikimedia.org/wikipedia/en/2/25/Baloo_the_bear.jpg"),

               new ActorFilter("Kobe Bryant", 75.0, 1, 0, base + "/wikipedia/commons/c/ce/Kobe_Bryant.jpg"),

               // Cartoons
               new ActorFilter("Taz", 76.0, 1, 1, "", true, "https://upload.wikimedia.org/wikipedia/en/c/c4/Taz-Looney_Tunes.svg"),

               new ActorFilter("Toby Keith", 78.0, 1, 0, base + "/wikipedia/commons/8/84/Toby_Keith_in_2009.jpg"),

               // With alias
               new ActorFilter("James Earl Jones", "Darth Vader", 82.0, 1, 2, base + "/wikipedia/commons/1/14/James_Earl_Jones_2010.jpg", base + "/wikipedia/en/7/76/Darth_Vader.jpg"),
               new ActorFilter("Laurence Fishburne", "Morpheus", 85.0, 1, 2, "Matrix", false, base + "/wikipedia/commons/0/05/Laurence_Fishburne_2009_-_cropped.jpg", base + "/wikipedia/en/a/ab/Morpheus.jpg"),
               new ActorFilter("Christopher Lloyd", "Emmet Brown", 87.0, 1, 2, "https://img.buzzfeed.com/buzzfeed-static/static/2015-10/21/14/enhanced/webdr10/original-23719-1445453672-4.jpg", "https://www.clickz.com/wp-content/uploads/cnt-import/clickz-db/IMG/737/191737/doc-brown-delorean-garbarino-01-1-320x198.jpg"),

               new ActorFilter("Ian Mckellen", "Gandalf", 88.0, 1, 2, base + "/wikipedia/commons/e/e0/IanMcKellen1.jpg", base + "/wikipedia/commons/e/ea/GANDALF.jpg"),

               new ActorFilter("Peyton Manning", 89.0, 1, 0, base + "/wikipedia/commons/3/30/Peyton_Manning_%28cropped%29.jpg"),
               new ActorFilter("Andre Agassi", 91.0, 1, 0, base + "/wikipedia/commons/9/9d/Andre_Agassi_Indian_Wells_2006_%28crop%29.jpg"),
               new ActorFilter("Tim Allen", 92.0, 1, 0, base + "/wikipedia/commons/0/05/Tim_Allen.jpg"),
               new ActorFilter("Marlon Brando", "Vito Corleone", 92.5, 1, 2, base + "/wikipedia/commons/f/f2/Marlon_brando_waterfront_6.jpg", base + "/wikipedia/en/2/21/Godfather15_flip.jpg"),
               new ActorFilter("Daniel Craig", "James Bond", 93.0, 1, 2, base + "/wikipedia/commons/8/85/Daniel_Craig_on_Venice_yacht_crop.jpg", base + "/wikipedia/commons/2/2e/James_Bond_at_Madame_Tussauds%2C_London.jpg"),
               // With alias
               new ActorFilter("Patrick Stewart", "Jean-Luc Picard", 93.5, 1, 2, base + "/wikipedia/commons/b/b6/Patrick_Stewart_Head_Shot.jpg", "https://www.syfy.de/fileadmin/_processed_/6/6/csm_best-captain-picard-speeches_f7a19419ea.jpg"),
               new ActorFilter("Sean Diddy Combs", 94.0, 1, 0, base + "/wikipedia/commons/c/c4/Sean_Combs.jpg"),
               new ActorFilter("Morgan Freeman", 95.0, 1, 0, base + "/wikipedia/commons/0/06/Morgan_Freeman%2C_2006_%28cropped%29.jpg"),
               new ActorFilter("Al Pacino", 96.0, 1, 0, base + "/wikipedia/commons/9/98/Al_Pacino.jpg"),

               new ActorFilter("Matt LeBlanc", "Joey Tribbiani", 97.0, 1, 2, "Friends", false, base + "/wikipedia/commons/b/bd/Matt_LeBlanc%2C_Arqiva_British_Academy_Television_Awards%2C_2013_%28tone_crop%29.jpg", base + "/wikipedia/en/d/da/Matt_LeBlanc_as_Joey_Tribbiani.jpg"),
               new ActorFilter("J.R. Ewing", 97.5, 1, 1, base + "/wikipedia/en/c/c6/Larry_Hagman_as_JR.jpg"),
               new ActorFilter("Batman", 98.0, 1, 1, "", true, base + "/wikipedia/commons/b/be/Batman_%28retouched%29.jpg"),
               new ActorFilter("Tom Brady", 99.0, 1, 0, base + "/wikipedia/commons/b/be/Tom_Brady_%28cropped%29.jpg"),

               // Movie characters
               new ActorFilter("Master Yoda", 100.0, 1, 1, "", true, base + "/wikipedia/en/6/6f/Yoda_Attack_of_the_Clones.png"),

               new ActorFilter("Seth MacFarlane", 101.0, 1, 0,  base + "/wikipedia/commons/c/ca/Seth_MacFarlane_by_Skidmore_cropped_and_corrected.jpg"),

               // With alias
               new ActorFilter("Bruce Willis", "John McClane", 101.5, 1, 2, base + "/wikipedia/commons/c/c6/BruceWillisLFDHpremiere07.jpg", base + "/wikipedia/en/6/61/Die_070807105411638_wideweb_300x375.jpg"),
               
               new ActorFilter("David Beckham", 102.0, 1, 0, base + "/wikipedia/commons/7/7b/David_Beckham_Nov_11_2007.jpg"),
               new ActorFilter("Spock", 103.0, 1, 1, base + "/wikipedia/commons/5/57/Spock.JPG"),
               new ActorFilter("Simon Cowell", 104.0, 1, 0, base + "/wikipedia/commons/a/a1/Simon_Cowell.jpg"),
               new ActorFilter("Alex Rodriguez", 105.0, 1, 0, base + "/wikipedia/commons/d/d9/Alex_Rodriguez%2C_NYY_uniform%2C_walking.jpg"),

               // Movie characters
               new ActorFilter("E.T.", 106.0, 1, 1, "The extraterrestrial", true, base + "/wikipedia/en/d/d5/ETChrist.jpg"),

               new ActorFilter("Ben Stiller", 107.0, 1, 0, base + "/wikipedia/commons/a/ad/Ben_Stiller.jpg"),
               new ActorFilter("Michael Bay", 108.0, 1, 0, base + "/wikipedia/commons/e/ec/Michael.bay.png"),
               new ActorFilter("DJ Tiesto", 109.0, 1, 0, base + "/wikipedia/commons/0/08/DJ_Ti%C3%ABsto.jpg"),
               new ActorFilter("Jerry Bruckheimer", 110.0, 1, 0, base + "/wikipedia/commons/8/8a/Jerry_Bruckheimer_2014_WonderCon_%28cropped%29.jpg"),
               new ActorFilter("Cristiano Ronaldo", 110.5, 1, 0, base + "/wikipedia/commons/5/58/Cristiano_Ronaldo_2013-06-10.jpg"),
               new ActorFilter("Rafael Nadal", 111.0, 1, 0, base + "/wikipedia/commons/f/fb/Rafael_Nadal_2011_Roland_Garros_2011_cropped.jpg"),
               new ActorFilter("Taylor Lautner", 112.0, 1, 0, base + "/wikipedia/commons/b/ba/Taylor_Lautner_Comic-Con_2012.jpg"),
               new ActorFilter("Lionel Messi", 113.0, 1, 0, base + "/wikipedia/commons/8/83/Lionel_Messi_31mar2007.jpg"),

               // With alias
               new ActorFilter("Peter Falk", "Lt. Columbo", 114.0, 1, 2, base + "/wikipedia/commons/e/e8/Peter_Falk_-_1973.JPG", base + "/wikipedia/commons/e/e8/Peter_Falk_-_1973.JPG"),

               // Cartoons
               new ActorFilter("Genie", 114.5, 1, 1,"Alladin", true, base + "/wikipedia/en/thumb/b/be/Aladdin_Disney_pose.png/220px-Aladdin_Disney_pose.png"),

               new ActorFilter("Brad Paisley", 115.0, 1, 0, base + "/wikipedia/commons/4/4f/Brad_Paisley_Oslo_2014.jpg"),

               new ActorFilter("George W. Bush", 116.5, 1, 0, base + "/wikipedia/commons/3/34/George_W._Bush_delivers_remarks_on_Malaria_Awareness_Day_2007.jpg"),
               new ActorFilter("Howard Stern", 117.0, 1, 0, base + "/wikipedia/commons/f/f2/HowardStern2000.jpg"),

               // With alias
               new ActorFilter("Mark Hammil", "Luke Skywalker", 117.5, 1, 2, base + "/wikipedia/commons/8/86/Mark_Hamill_by_Gage_Skidmore.jpg", base + "/wikipedia/en/9/9b/Luke_Skywalker.png"),

               new ActorFilter("Bon Jovi", 118.0, 1, 0, base + "/wikipedia/commons/5/50/Bon_Jovi_In_Montreal_By_Anirudh_Koul.jpg"),
               new ActorFilter("Dwayne Johnson", 118.5, 1, 0, base + "/wikipedia/commons/a/af/Dwayne_Johnson_2014%28Cropped%29.jpg"),
               new ActorFilter("David Letterman", 119.0, 1, 0, base + "/wikipedia/commons/b/ba/David_Letterman_2.jpg"),

               // With alias
               new ActorFilter("Hugh Laurie", "Dr. House", 119.5, 1, 2, base + "/wikipedia/commons/e/ea/Hugh_Laurie_2009.jpg", base + "/wikipedia/commons/e/ea/Hugh_Laurie_2009.jpg"),

               new ActorFilter("Dr. Dre", 120.0, 1, 0, base + "/wikipedia/commons/d/de/Dr._Dre_in_2011.jpg"),
               new ActorFilter("George Lucas", 120.5, 1, 0, base + "/wikipedia/commons/e/e2/George_Walton_Lucas.jpg"),
               new ActorFilter("Phil Mickelson", 121.0, 1, 0, base + "/wikipedia/commons/e/e4/PhilMickelsonTPC18thTee.jpg"),
               new ActorFilter("Winston Churchill", 121.5, 1, 0, base + "/wikipedia/commons/3/37/Winston_Churchill.jpg"),

               // With alias
               new ActorFilter("Michael J. Fox", "Marty McFly", 122.0, 1, 2, base + "/wikipedia/commons/2/21/Michael_J_Fox_2_crop.jpg", "https://upload.wikimedia.org/wikipedia/en/thumb/d/d8/Michael_J._Fox_as_Marty_McFly_in_Back_to_the_Future%2C_1985.jpg/220px-Michael_J._Fox_as_Marty_McFly_in_Back_to_the_Future%2C_1985.jpg"),
               new ActorFilter("Sylvester Stallone", "Rocky Balboa", 122.5, 1, 0, base + "/wikipedia/commons/4/42/Sylvester_Stallone.jpg", base + "/wikipedia/en/5/53/Rocky_balboa.jpeg"),
               new ActorFilter("Tom Cruise", 123.0, 1, 0, base + "/wikipedia/commons/d/db/Tom_Cruise_in_London%2C_2015_%28cropped%29.jpg"),

               // With alias
               new ActorFilter("Harrison Ford", "Indiana Jones", 123.5, 1, 2, base + "/wikipedia/commons/7/7d/Harrison_Ford.jpg", "https://upload.wikimedia.org/wikipedia/en/8/8e/Indiana_Jones_in_Raiders_of_the_Lost_Ark.jpg"),

               new ActorFilter("Han Solo", 124.0, 1, 1, base + "/wikipedia/en/b/be/Han_Solo_depicted_in_promotional_image_for_Star_Wars_%281977%29.jpg"),
               new ActorFilter("Kate Moss", 124.5, 0, 0, base + "/wikipedia/commons/1/18/KateMoss.jpg"),
               new ActorFilter("Roger Federer", 125.0, 1, 0, base + "/wikipedia/commons/4/45/Roger_Federer.jpg"),

               // Cartoons
               new ActorFilter("Homer Simpson", 125.5, 1, 1, "", true, base + "/wikipedia/en/0/02/Homer_Simpson_2006.png"),

               new ActorFilter("Tiger Woods", 126.0, 1, 0, base + "/wikipedia/commons/0/0d/20080609_Tiger_Woods.jpg"),
               new ActorFilter("Floyd Mayweather", 126.5, 1, 0, base + "/wikipedia/commons/3/37/Floyd_Mayweather%2C_Jr._cropped.jpg"),

               // With alias
               new ActorFilter("Brad Pitt", "Achilles", 127.0, 1, 2, "Brad Pitt", false, base + "/wikipedia/commons/d/d4/Brad_Pitt_June_2014_%28cropped%29.jpg", "http://www.solarnavigator.net/images/brad_pitt_as_achilles.jpg"),

               // Cartoons
               new ActorFilter("Wile E. Coyote", 127.5, 1, 1, "", true, "https://vignette.wikia.nocookie.net/looneytunes/images/7/7f/Coyote.gif"),

               // With alias
               new ActorFilter("Keanu Reeves", "Neo", 128.0, 1, 2, "Matrix", false, base + "/wikipedia/commons/3/35/Keanu_Reeves_2013_TIFF_%28cropped%29.jpg", base + "/wikipedia/en/c/c6/NeoTheMatrix.jpg"),

               // Cartoons
               new ActorFilter("Marge Simpson", 128.5, 0, 1, "", true, base + "/wikipedia/en/0/0b/Marge_Simpson.png"),

               new ActorFilter("Dick Wolf", 129.0, 1, 0, base + "/wikipedia/commons/a/a1/DickWolfJan10.jpg"),

               // With alias
               new ActorFilter("Johnny Depp", "Jack Sparrow", 130.0, 1, 2, base + "/wikipedia/commons/e/ec/Johnny-depp-11282050886iSaKg.jpg", base + "/wikipedia/commons/5/55/Jack_Sparrow_-_Johnny_Depp_%28Madame_Tussauds%29.jpg"),

               new ActorFilter("Elton John", 131.0, 1, 0, base + "/wikipedia/commons/6/66/Elton_John_in_1980s.jpg"),
               new ActorFilter("Glenn Beck", 132.0, 1, 0, base + "/wikipedia/commons/3/3b/Glenn_Beck_Book_Tour_cropped.jpg"),

               // Cartoons
               new ActorFilter("Popeye", 132.5, 1, 1, "", true, base + "/wikipedia/en/0/00/Popeye_the_Sailor.png"),

               // With alias
               new ActorFilter("Sigourney Weaver", "Ellen Ripley", 133.0, 0, 2, base + "/wikipedia/commons/c/cb/Sigourney_Weaver_%40_2010_Academy_Awards_cropped.jpg", base + "/wikipedia/en/1/17/Ellen_ripley.jpg"),

               new ActorFilter("Edith Piaf", 134.0, 0, 0, base + "/wikipedia/commons/2/2a/%C3%89dith_Piaf_914-6440.jpg"),
               new ActorFilter("Tyler Perry", 134.5, 1, 0, base + "/wikipedia/commons/7/71/82nd_Academy_Awards%2C_Tyler_Perry_-_army_mil-66455-2010-03-09-180359_%28cropped%29.jpg"),
               new ActorFilter("LeBron James", 135.0, 1, 0, base + "/wikipedia/commons/0/09/LeBron_James.jpg"),

               // With alias
               new ActorFilter("David Boreanaz", "Angel", 136.0, 1, 2, "Buffy", false, base + "/wikipedia/commons/9/9a/David_Boreanaz.jpg", "https://i.pinimg.com/originals/ff/58/8c/ff588ca5c3445bba736f505ca4dc5423.jpg"),

               new ActorFilter("Steven Spielberg", 137.0, 1, 0, base + "/wikipedia/commons/7/77/Steven_Spielberg_1999_%28cropped%29.jpg"),

               // With alias
               new ActorFilter("Matthew Perry", "Chandler Bing", 137.5, 1, 2, "Friends", false, base + "/wikipedia/en/6/66/Matthew_Perry_as_Chandler_Bing.png", base + "/wikipedia/en/6/66/Matthew_Perry_as_Chandler_Bing.png"),

               new ActorFilter("Mark Burnett", 138.0, 1, 0, base + "/wikipedia/commons/6/66/MarkBurnettJuly09.jpg"),

               // With alias
               new ActorFilter("Johnny Weissmuller", "Tarzan", 138.5, 1, 2, base + "/wikipedia/commons/b/bf/Johnny_Weissmuller_1942.JPG", base + "/wikipedia/commons/a/a2/Tarzan_the_Ape_Man_%281932%29_Trailer_-_Johnny_Weissmuller.jpg"),
               
               new ActorFilter("John Grisham", 139.0, 1, 0, base + "/wikipedia/commons/f/f6/John_Grisham_crop.jpg"),
               new ActorFilter("Skrillex", 140.0, 1, 0, base + "/wikipedia/commons/1/14/Skrillex_-_1.jpg"),
               new ActorFilter("Manny Pacquiao", 140.5, 1, 0, base + "/wikipedia/commons/3/39/Manny_Pacquiao_at_87th_NCAA_cropped.jpg"),

               // With alias
               new ActorFilter("Ewan McGregor", "Obi Wan Kenobi", 141.0, 1, 2, base + "/wikipedia/commons/6/66/Ewan_McGregor_66%C3%A8me_Festival_de_Venise_%28Mostra%29_color.jpg", "https://theplaylist.net/wp-content/uploads/2017/08/Ewan-McGregor-as-Obi-Wan--750x400.jpg"),

               new ActorFilter("Jay-Z", 141.5, 1, 0, base + "/wikipedia/commons/5/5a/Jay-Z_2%2C_2011.jpg"),
               new ActorFilter("Ashton Kutcher", 142.0, 1, 0, base + "/wikipedia/commons/e/e7/Ashton_Kutcher%2C_USAF_crop..jpg"),

               // With alias
               new ActorFilter("Jodie Foster", "Clarice Starling", 142.5, 0, 2, base + "/wikipedia/commons/5/5a/Jodie_Foster_%281989%29.jpg", "https://www.nme.com/wp-content/uploads/2016/09/2015JodieFoster_SilenceOfTheLambs_1_020415-696x464.jpg"),

               new ActorFilter("Kenny Chesney", 143.0, 1, 0, base + "/wikipedia/commons/8/87/Kenny_Chesney_2013.jpg"),

               // With alias
               new ActorFilter("Daniel Radcliffe", "Harry Potter", 143.5, 1, 2, base + "/wikipedia/commons/f/f1/DANIEL_RADCLIFFE_07.jpg", "http://images.smh.com.au/2014/12/07/6066665/Article%20Lead%20-%20wide63915408102yseimage.related.articleLeadwide.729x410.121xg0.png1417921516315.jpg-620x349.jpg"),

               new ActorFilter("Ellen DeGeneres", 144.0, 0, 0, base + "/wikipedia/commons/9/99/Ellen_DeGeneres-2009.jpg"),

               // With alias
               new ActorFilter("David Schwimmer", "Ross Geller", 144.5, 1, 2, "Friends", false, base + "/wikipedia/en/6/6f/David_Schwimmer_as_Ross_Geller.jpg", base + "/wikipedia/en/6/6f/David_Schwimmer_as_Ross_Geller.jpg"),

               new ActorFilter("Tina Fey", 145.0, 0, 0, base + "/wikipedia/commons/4/4e/Tina_Fey_Muppets_Most_Wanted_Premiere_%28cropped%29.jpg"),

               // With alias
               new ActorFilter("Audrey Tautou", "Amelie Poulain", 145.5, 0, 2, base + "/wikipedia/commons/8/8f/Audrey_Tautou_Cannes_2012_%28cropped%29.jpg", "http://www.classical-guitar-music.com/wp-content/uploads/2015/01/la-valse-damelie-guitar-solo.jpg"),

               new ActorFilter("Jeff Dunham", 146.0, 1, 0, base + "/wikipedia/commons/3/36/Jeff_Dunham_and_Walter_%282007%29.jpg"),
               new ActorFilter("Tom Hanks", 147.0, 1, 0, base + "/wikipedia/commons/9/98/Tom_Hanks_face.jpg"),

               // With alias
               new ActorFilter("Linda Hamilton", "Sarah Connor", 147.5, 0, 2, "Linda Hamilton Terminator", false, "https://static.hollywoodreporter.com/sites/default/files/2017/09/terminator_2__linda_hamilton_still-compressed.jpg", "https://static.hollywoodreporter.com/sites/default/files/2017/09/terminator_2__linda_hamilton_still-compressed.jpg"),

               new ActorFilter("Arnold Schwarzenegger", "Terminator", 148.0, 1, 2, base + "/wikipedia/commons/9/9f/Arnold_Schwarzenegger_%289033486328%29.jpg", base + "/wikipedia/en/9/94/T-800_%28Model_101%29.png"),

               // Movie characters
               new ActorFilter("Conan the Barbarian", 148.5, 1, 1,"http://i.dailymail.co.uk/i/pix/2014/04/24/article-2611550-1D510A5B00000578-124_306x423.jpg"),

               // Cartoons
               new ActorFilter("Fred Flintstone", 149.0, 1, 1, "", true, base + "/wikipedia/en/a/ad/Fred_Flintstone.png"),
               new ActorFilter("Ronald Mc Donald", 149.5, 1, 1, "", true, base + "/wikipedia/commons/3/39/Ronald_McDonald_sitting.jpg"),

               // With alias
               new ActorFilter("Scarlett Johansson", "Black Widow", 150.0, 0, 2, "Avengers", false, base + "/wikipedia/commons/1/15/Scarlett_Johansson_-_Captain_America_2_press_conference_%28retouched%29.jpg", "https://hips.hearstapps.com/hmg-prod.s3.amazonaws.com/images/scarlett-johansson-black-widow-1561650986.jpg?crop=1xw:0.645xh;center,top&resize=768:*"),

               new ActorFilter("Stephen King", 150.5, 1, 0, base + "/wikipedia/commons/e/e3/Stephen_King%2C_Comicon.jpg"),
               new ActorFilter("Paul McCartney", 151.0, 1, 0, base + "/wikipedia/commons/0/0e/Paul_McCartney_live_in_Dublin2.jpg"),
               new ActorFilter("Leonardo Dicaprio", 151.5, 1, 0, base + "/wikipedia/commons/2/25/Leonardo_DiCaprio_2014.jpg"),

               // Cartoons
               new ActorFilter("Caterpillar", 152.0, 1, 1, "Disney", true, base + "/wikipedia/en/f/ff/CaterpillarDisney.jpg"),

               new ActorFilter("Alec Baldwin", 152.5, 1, 0, base + "/wikipedia/commons/1/14/Alec_Baldwin_2011.jpg"),
               new ActorFilter("Celine Dion", 153.0, 0, 0, base + "/wikipedia/commons/4/42/Celine_Dion_Concert_Singing_Taking_Chances_2008.jpg"),
               new ActorFilter("Aretha Franklin", 154.0, 0, 0, base + "/wikipedia/commons/f/f9/Aretha_Franklin.png"),

               // With alias
               new ActorFilter("Uma Thurman", "Mia Wallace", 155.0, 0, 2, base + "/wikipedia/commons/0/0c/Uma_Thurman_in_2011%2C_photographed_by_Jiyang_Chen.jpg", "http://media30.onsugar.com/files/2011/10/41/1/192/1922153/c62f2715cae38867_Pulp-Fiction-Uma-Thurman.jpg"),

               // Movie characters
               new ActorFilter("Poison Ivy", 155.5, 0, 1, "Batman", false, "http://vignette1.wikia.nocookie.net/batman/images/1/1e/Poison-ivy-uma.jpg"),

               new ActorFilter("Rush Limbaugh", 156.0, 1, 0, base + "/wikipedia/commons/4/40/Rush_Limbaugh.jpg"),
               new ActorFilter("Madonna", 157.0, 0, 0, base + "/wikipedia/commons/d/dd/Madonna_en_Chelsea.jpg"),

               // Movie characters
               new ActorFilter("Superman", 158.0, 1, 1, "", true, "https://vignette.wikia.nocookie.net/batman/images/d/d0/Batman_v_Superman_-_Superman.jpg"),

               new ActorFilter("J.K. Rowling", 159.0, 0, 0, base + "/wikipedia/commons/e/e7/Rowling_Reading_Book.JPG"),
               new ActorFilter("Jerry Seinfeld", 160.0, 1, 0, base + "/wikipedia/commons/6/6b/Jerry_Seinfeld_%281997%29.jpg"),

               // With alias
               new ActorFilter("Julie Andrews", "Mary Poppins", 160.5, 0, 2, base + "/wikipedia/commons/f/f4/Julie_Andrews_-_portrait.jpg", base + "/wikipedia/commons/b/be/Mary_Poppins8.jpg"),

               // Movie characters
               new ActorFilter("Belle", 161.0, 0, 1, "Beauty and the Beast", true, "http://vignette2.wikia.nocookie.net/disney/images/b/b5/Belle_transparent.png"),

               // With alias
               new ActorFilter("Michelle Pfeiffer", "Catwoman", 162.0, 0, 2, base + "/wikipedia/commons/7/70/Michelle_Pfeiffer_2007.jpg", base + "/wikipedia/en/e/ed/PfeifferCatwoman.jpg"),

               new ActorFilter("Michelle Obama", 163.0, 0, 0, base + "/wikipedia/commons/a/ab/Michelle_Obama_at_Prager_Child_Development_Center%2C_Ft._Bragg_3-12-09.jpg"),

               // With alias
               new ActorFilter("Hayden Panettiere", "Claire Bennet", 163.5, 0, 2, base + "/wikipedia/commons/8/8e/Hayden_Panettiere_2009.jpg", base + "/wikipedia/en/d/d0/ClaireBennetpromo.jpg"),

               new ActorFilter("Will Smith", 164.0, 1, 0, base + "/wikipedia/commons/4/49/Will_Smith_in_Berlin_%282011%29.jpg"),

               // Movie characters
               new ActorFilter("Jackie Brown", 164.5, 0, 1, "https://bloximages.newyork1.vip.townnews.com/theadvocate.com/content/tncms/assets/v3/editorial/2/8d/28d3c34e-b218-11e9-86e5-4fb129fd0fa0/5d3f150c85274.image.jpg"),
               new ActorFilter("Nemo", 165.0, 0, 1, "", true, "https://vignette.wikia.nocookie.net/disney/images/f/f2/Profile_-_Nemo.jpg"),

               new ActorFilter("Zooey Deschanel", 166.0, 0, 0, base + "/wikipedia/commons/f/f3/Zooey_Deschanel_May_2014_%28cropped%29.png"),

               // Cartoons
               new ActorFilter("Daria", 166.666, 0, 1, "MTV Cartoon", true, "https://theinterrobang-a.akamaihd.net/wp-content/uploads/2012/11/Daria.jpeg"),

               new ActorFilter("Alicia Keys", 167.0, 0, 0, "https://bloximages.newyork1.vip.townnews.com/alestlelive.com/content/tncms/assets/v3/editorial/5/a5/5a5eb524-7556-11e6-9772-7761a83deb35/57d0a8e200367.image.jpg"),
               new ActorFilter("Tina Turner", 168.0, 0, 0, base + "/wikipedia/en/f/f8/Missing_You_%28Tina_Turner_single%29.jpg"),
               new ActorFilter("Mother Teresa", 169.0, 0, 0, base + "/wikipedia/commons/7/7f/Mother_Teresa.jpg"),

               // With alias
               new ActorFilter("Gillian Anderson", "Dana Scully", 169.5, 0, 2, base + "/wikipedia/commons/thumb/5/55/Gillian_Anderson_Berlinale_2017.jpg/800px-Gillian_Anderson_Berlinale_2017.jpg", base + "/wikipedia/en/7/7c/Scully2016.png"),

               new ActorFilter("Ray Romano", 170.0, 1, 0, base + "/wikipedia/commons/8/81/Ray_Romano_2014.jpg"),
               new ActorFilter("Penelope Cruz", 171.0, 0, 0, base + "/wikipedia/commons/a/a4/Pen%C3%A9lope_Cruz_2009.jpg"),
               new ActorFilter("Jessica Biel", 171.5, 0, 0, base + "/wikipedia/commons/1/1a/Jessica_Biel_2012.jpg"),

               // Movie characters
               new ActorFilter("Captain Kirk", 172.0, 1, 1, base + "/wikipedia/commons/a/a5/Star_Trek_William_Shatner.JPG"),
               new ActorFilter("Martin Freeman", "Bilbo Baggins", 172.5, 1, 2, base + "/wikipedia/commons/b/b5/Martin_Freeman_during_filming_of_Sherlock_cropped.jpg", base + "/wikipedia/en/7/78/Bilbo_Baggins.jpg"),

               new ActorFilter("Larry The Cable Guy", 173.0, 1, 0, base + "/wikipedia/commons/3/36/Larry_the_Cable_Guy.jpg"),
               new ActorFilter("Gisele Bundchen", 173.5, 0, 0, base + "/wikipedia/commons/f/f9/GiseleBundchen.jpg"),
               new ActorFilter("Bethenny Frankel", 174.0, 0, 0, base + "/wikipedia/commons/9/98/BethennyFrankelVAOCApr09.jpg"),

               // With alias
               new ActorFilter("Milla Jovovich", "Leeloo", 174.5, 0, 2, "Milla Jovovich", false, base + "/wikipedia/commons/e/ed/Milla_Jovovich_Cannes_Crop.jpg", "https://hips.hearstapps.com/hmg-prod.s3.amazonaws.com/images/tumblr-n39li8dcek1sfnn0mo1-500-1545071314.png"),

               // Movie characters
               new ActorFilter("Flash Gordon", 175.0, 1, 1, base + "/wikipedia/en/5/50/Flash_gordon_movie_poster.jpg"),

               // With alias
               new ActorFilter("Carry Anne Moss", "Trinity", 176.0, 0, 2, "Matrix", false, base + "/wikipedia/commons/7/7e/Carrie-Anne_Moss_1999.jpg", "http://www.matrixfans.net/wp-content/uploads/2012/02/trinity_the_matrix-11351.jpg"),

               // Cartoons
               new ActorFilter("SpongeBob", 177.0, 1, 1, "", true, base + "/wikipedia/en/thumb/3/3b/SpongeBob_SquarePants_character.svg/1024px-SpongeBob_SquarePants_character.svg.png"),

               new ActorFilter("Barbra Streisand", 178.0, 0, 0, base + "/wikipedia/en/1/1e/The_Essential_Barbra_Streisand.jpg"),
               new ActorFilter("Kanye West", 179.0, 1, 0, base + "/wikipedia/commons/b/be/Kanye_West_Jacket.jpg"),

               // Cartoons
               new ActorFilter("Super Mario", 180.0, 1, 1, "Cartoon", true, base + "/wikipedia/en/6/6a/Super_Mario_64_box_cover.jpg"),

               new ActorFilter("Maria Sharapova", 181.0, 0, 0, base + "/wikipedia/commons/4/40/Maria_Sharapova%2C_with_2006_Acura_Classic_cup.jpg"),
               new ActorFilter("Queen Elizabeth", 182.0, 0, 0, base + "/wikipedia/commons/7/7e/Queen_Elizabeth_II_-_1953-Dress.JPG"),

               // With alias
               new ActorFilter("Sharon Stone", "Catherine Tramell", 182.5, 0, 2, base + "/wikipedia/commons/3/36/Sharon_Stone_KV.jpg", base + "/wikipedia/en/b/bc/Basic_instinct_001.jpg"),

               new ActorFilter("Ryan Seacrest", 183.0, 1, 0, base + "/wikipedia/commons/2/2d/Ryan_Seacrest_2013.jpg"),

               // With alias
               new ActorFilter("Demi Moore", "Molly Jensen", 183.5, 0, 2, base + "/wikipedia/commons/2/28/Demi_Moore_cropped.jpg", "http://www.strongisfighting.org/mollyjensen/images/header.jpg"),

               new ActorFilter("Rihanna", 184.0, 0, 0, base + "/wikipedia/commons/7/7f/Rihanna.jpg"),

               // With alias
               new ActorFilter("Elijah Wood", "Frodo Baggins", 184.5, 1, 2, base + "/wikipedia/commons/8/8e/Elijah_Wood_2014_Comic_Con_%28cropped%29.jpg", "https://upload.wikimedia.org/wikipedia/en/4/4e/Elijah_Wood_as_Frodo_Baggins.png"),

               new ActorFilter("Adam Sandler", 185.0, 1, 0, base + "/wikipedia/commons/7/74/Adam_Sandler_6821.jpg"),
               new ActorFilter("Christina Aguilera", 185.5, 0, 0, base + "/wikipedia/commons/6/66/Christina_Aguilera_%28at_premiere_of_%22To_John_With_Love%22%2C_September_2010%29.jpg"),
               new ActorFilter("Adriana Lima", 186.0, 0, 0, base + "/wikipedia/commons/6/67/Adriana_Lima_by_David_Shankbone_Cropped.JPG"),

               // With alias
               new ActorFilter("Marcia Cross", "Bree Van de Kamp", 186.5, 0, 2, base + "/wikipedia/en/7/70/Marcia_Cross_as_Bree.jpg", base + "/wikipedia/en/7/70/Marcia_Cross_as_Bree.jpg"),

               // Cartoons
               new ActorFilter("Kermit the Frog", 187.0, 1, 1, "",true,base + "/wikipedia/en/6/62/Kermit_the_Frog.jpg"),
               new ActorFilter("Barney Rubble", 187.5, 1, 1,"" , true, base + "/wikipedia/en/e/e2/Barney_Rubble.png"),
               new ActorFilter("Robin Hood", 188.0, 1, 1, base + "/wikipedia/commons/2/20/The_Adventures_of_Robin_Hood_1938_Trailer.jpg"),
               new ActorFilter("Aladdin", 188.5, 1, 1, "", true, base + "/wikipedia/en/thumb/b/be/Aladdin_Disney_pose.png/220px-Aladdin_Disney_pose.png"),

               // With alias
               new ActorFilter("Lisa Kudrow", "Phoebe Buffay", 190.0, 0, 2, "Friends", false, base + "/wikipedia/commons/3/3f/Lisa_Kudrow_crop.jpg", "https://upload.wikimedia.org/wikipedia/en/f/f6/Friendsphoebe.jpg"),

               // With alias
               new ActorFilter("Miranda Otto", "Eowyn", 191.0, 0, 2, base + "/wikipedia/commons/f/f5/Miranda_Otto_cropped.jpg", "http://vignette4.wikia.nocookie.net/lotr/images/e/e0/Miranda_Otto_as_Eowyn.png"),

               // With alias
               new ActorFilter("Angelina Jolie", "Lara Croft", 192.0, 0, 2, base + "/wikipedia/commons/9/90/Angelina_Jolie.jpg", "https://upload.wikimedia.org/wikipedia/en/9/98/Lara_Croft_film.jpg"),

               // Cartoons
               new ActorFilter("Porky Pig", 193.0, 1, 1, "", true, "https://upload.wikimedia.org/wikipedia/commons/b/b2/Porky_Pig_any-bonds-today.png"),

               new ActorFilter("Catherine Deneuve", 195.0, 0, 0, base + "/wikipedia/commons/1/1e/Catherine_deneuve.jpg"),

               // With alias
               new ActorFilter("Carrie Fisher", "Leia Organa", 196.0, 0, 2, base + "/wikipedia/en/1/1b/Princess_Leia's_characteristic_hairstyle.jpg", base + "/wikipedia/en/1/1b/Princess_Leia's_characteristic_hairstyle.jpg"),

               // With alias
               new ActorFilter("Courteney Cox", "Monica Geller", 197.0, 0, 2, base + "/wikipedia/en/d/d0/Courteney_Cox_as_Monica_Geller.jpg", base + "/wikipedia/en/d/d0/Courteney_Cox_as_Monica_Geller.jpg"),

               // With alias
               new ActorFilter("Jessica Alba", "Invisible Woman", 198.0, 0, 2, "Jessica Alba", false, base + "/wikipedia/commons/7/71/Jessica_Alba_Cropped2.png", base + "/wikipedia/vi/2/25/Invisible_Woman_%28Jessica_Alba%29.jpg"),

               // With alias
               new ActorFilter("Natalie Portman", "Padme Amidala", 199.0, 0, 2, base + "/wikipedia/commons/4/46/Natalie_Portman_Thor_2_cropped.png", base + "/wikipedia/en/e/ee/Amidala.png"),

               new ActorFilter("Li Na", 200.0, 0, 0, base + "/wikipedia/commons/0/0b/Li_na_2007_sydney_medibank_international.jpg"),

               // With alias
               new ActorFilter("Jane Fonda", "Barbarella", 201.0, 0, 2, base + "/wikipedia/commons/0/08/Jane_Fonda_cropped.jpg", base + "/wikipedia/commons/3/36/Fonda3.JPG"),

               // Cartoons
               new ActorFilter("Sonic the Hedgehog", 202.0, 1, 1, "", true, "https://upload.wikimedia.org/wikipedia/en/d/df/Sonic_1991.png"),

               new ActorFilter("Megan Fox", 203.0, 0, 0, "https://images.indianexpress.com/2009/08/m_id_97845_megan_fox.jpg"),
               new ActorFilter("Mariah Carey", 204.0, 0, 0, "https://images.spot.im/v1/production/rxqewdswjkhyqusrgboh"),
               new ActorFilter("Serena Williams", 205.0, 0, 0, base + "/wikipedia/commons/a/a5/Serena_Williams_won_her_6th_Wimbledon.JPG"),

               // Movie characters
               new ActorFilter("Lisbeth Salander", 205.5, 0, 1, base + "/wikipedia/en/5/5a/Noomi_Rapace_as_Lisbeth_Salander.jpg"),

               // Cartoons
               new ActorFilter("Bugs Bunny", 206.0, 1, 1, "", true, base + "/wikipedia/en/1/17/Bugs_Bunny.svg"),
               new ActorFilter("Janet Jackson", 206.5, 0, 0, "https://www.biography.com/.image/ar_1:1,c_fill,cs_srgb,g_face,q_auto:good,w_300/MTIwNjA4NjM0MDU0ODA1MDA0/janet-jackson-9542443-1-402.jpg"),
               new ActorFilter("Meryl Streep", 207.0, 0, 0, base + "/wikipedia/commons/a/a3/Meryl_Streep_by_Jack_Mitchell.jpg"),

               new ActorFilter("Katy Perry", 208.0, 0, 0, base + "/wikipedia/commons/8/87/Katy_Perry_Michigan_%281%29.jpg"),
               new ActorFilter("Marion Cotillard", 208.5, 0, 0, base + "/wikipedia/commons/8/80/Marion_Cotillard_%28July_2009%29_1.jpg"),

               // With alias
               new ActorFilter("Julia Roberts", "Vivian Ward", 209.0, 0, 2, base + "/wikipedia/commons/0/0c/Julia_Roberts_in_May_2002_cropped.jpg", "http://media1.popsugar-assets.com/files/2013/10/08/104/n/3019466/8c5ff4f874b8621c_julia-roberts-pretty-woman.xxxlarge/i/Vivian-Ward-From-Pretty-Woman-Inspiration.jpg"),

               new ActorFilter("Michael Jackson", 210.0, 1, 0, base + "/wikipedia/commons/0/04/Michael_Jackson_1984.jpg"),

               // Cartoons
               new ActorFilter("Charlie Brown", 210.5, 1, 1, "", true, base + "/wikipedia/en/2/22/Charlie_Brown.png"),

               new ActorFilter("Eva Mendes", 211.0, 0, 0, base + "/wikipedia/commons/2/27/Eva_Mendes.png"),
               new ActorFilter("Janis Joplin", 212.0, 0, 0, base + "/wikipedia/en/a/a0/Janis_Joplin_-_In_Concert.jpg"),
               new ActorFilter("Nicole Kidman", 212.5, 0, 0, base + "/wikipedia/commons/b/b5/Nicole_Kidman_-_Berlin_2015.png"),
               new ActorFilter("Cameron Diaz", 213.0, 0, 0, base + "/wikipedia/commons/4/40/Cameron_Diaz_2005.jpg"),

               // Cartoons
               new ActorFilter("Big Bird", 216.0, 1, 1, "", true, "http://vignette1.wikia.nocookie.net/muppet/images/e/ec/BigBird.jpg"),
               new ActorFilter("Janet Evanovich", 218.0, 0, 0, base + "/wikipedia/commons/1/14/Janet_Evanovich_20100914.jpg"),
               new ActorFilter("Barak Obama", 219.0, 1, 0, base + "/wikipedia/commons/8/8d/President_Barack_Obama.jpg"),
               new ActorFilter("Donald Trump", 220.0, 1, 0, base + "/wikipedia/commons/5/56/Donald_Trump_official_portrait.jpg"),
               new ActorFilter("Whitney Houston", 222.0, 0, 0, base + "/wikipedia/en/d/d1/Whitney_Houston_%E2%80%93_The_Greatest_Love_of_All.jpg"),

               // Cartoons
               new ActorFilter("Alice", 223.0, 0, 1, "Disney", true, "http://vignette3.wikia.nocookie.net/disney/images/e/ef/Alice-PNG-alice-in-wonderland-33923432-585-800.png/revision/latest?cb=20130628003554"),
               new ActorFilter("Winnie the Pooh", 224.0, 1, 1, "", true, base + "/wikipedia/en/thumb/1/10/Winniethepooh.png/220px-Winniethepooh.png"),

               // With alias
               new ActorFilter("Kristen Stewart", "Bella Swan", 225.0, 0, 2, base + "/wikipedia/commons/0/08/Kristen_Stewart%2C_Breaking_Dawn_Part_2%2C_London%2C_2012.jpg", "http://vignette2.wikia.nocookie.net/vsbattles/images/b/b6/Bella-New-Moon-Stills-HQ-bella-swan-8464753-1728-2047-1-.jpg/revision/latest?cb=20141118020952"),

               // With alias
               new ActorFilter("Emma Watson", "Hermione Granger", 225.5, 0, 2, base + "/wikipedia/commons/6/68/Emma_Watson_Cannes_2013_2.jpg", base + "/wikipedia/en/d/d3/Hermione_Granger_poster.jpg"),

               new ActorFilter("Lady Gaga", 226.0, 0, 0, base + "/wikipedia/commons/0/00/Lady_Gaga_Grey_Label_cropped.jpg"),
               new ActorFilter("Oprah Winfrey", 227.0, 0, 0, base + "/wikipedia/commons/2/22/Oprah_Winfrey.jpg"),
               new ActorFilter("Daffy Duck", 227.5, 1, 1, "", true, base + "/wikipedia/commons/6/61/Daffy_Duck.JPG"),
               new ActorFilter("Shakira", 228.0, 0, 0, base + "/wikipedia/commons/0/03/Shakira_-_La_Coru%C3%B1a.jpg"),
               new ActorFilter("Donna Summer", 229.0, 0, 0, "", false, base + "/wikipedia/commons/3/3a/Donna_Summer_1977.JPG"),
               new ActorFilter("Beyonce Knowles", 230.0, 0, 0, base + "/wikipedia/commons/c/cd/Beyonc%C3%A9_Knowles_2009.jpg"),
               new ActorFilter("Sofia Vergara", 231.0, 0, 0, base + "/wikipedia/commons/2/2d/Sofia_Vergara_2011_cropped.jpg"),
               new ActorFilter("Scarlett O'Hara", 231.5, 0, 1, base + "/wikipedia/commons/d/d7/Vivien_Leigh_Gone_Wind_Restored.jpg"),
               new ActorFilter("Khloe Kardashian Odom", 232.0, 0, 0, "http://images.enstarz.com/data/images/full/37921/khloe-kardashian.jpg"),
               new ActorFilter("Wonder Woman", 234.0, 0, 1, "https://i.redd.it/5vycs9clmgrx.png"),

               // Movie characters
               new ActorFilter("Chewbacca", 235.0, 1, 1, base + "/wikipedia/en/6/6d/Chewbacca-2-.jpg"),

               // With alias
               new ActorFilter("Elizabeth Montgomery", "Samantha", 235.5, 0, 2, "Elizabeth Montgomery", false, "https://waldinadotcom.files.wordpress.com/2015/04/elizabeth-montgomery-1.jpg", "https://4.bp.blogspot.com/-7DwC_4Pbu2U/WIn7w01bxyI/AAAAAAAAFjA/8vf2qXXm0MQpaYxV296X5x3arksfSzAmACLcB/s1600/Elizabeth%2BMontgomery%2Bas%2BSamantha%2Bin%2BBewitched%2B3.jpg"),

               // With alias
               new ActorFilter("Sarah Michelle Gellar", "Buffy Summers", 236.0, 0, 2, "https://s3.r29static.com/bin/entry/8a8/340x408/1759948/image.png", "https://s3.r29static.com/bin/entry/8a8/340x408/1759948/image.png"),

               new ActorFilter("Adele", 237.0, 0, 0, base + "/wikipedia/en/1/1b/Adele_-_21.png"),
               new ActorFilter("Bill Clinton", 238.0, 1, 0, base + "/wikipedia/commons/8/8d/Bill_Clinton_in_Murray%2C_KY_-_May_2008.JPG"),

               new ActorFilter("Marylin Monroe", 239.0, 0, 0, base + "/wikipedia/commons/8/8d/Marilyn_Monroe_photo_pose_Seven_Year_Itch.jpg"),

               // With alias
               new ActorFilter("Liv Tyler", "Arwen Undomiel", 239.5, 0, 2, base + "/wikipedia/commons/a/ac/Liv_Tyler_2008.jpg", "http://vignette1.wikia.nocookie.net/lotr/images/f/fc/%28ARWEN._QUEEN.%2866%29.jpg"),

               new ActorFilter("Justin Bieber", 240.0, 1, 0,  "https://upload.wikimedia.org/wikipedia/commons/5/58/Justin_Bieber.jpg"),

               // With alias
               new ActorFilter("Emily Deschanel", "Bones", 241.0, 0, 2, "deschanel", false, base + "/wikipedia/commons/a/a2/Emily_Deschanel_2006.jpg", base + "/wikipedia/en/a/aa/Bones_season_1_episode_6.jpg"),

               // With alias
               new ActorFilter("Jennifer Aniston", "Rachel Green",245.0, 0, 2, "Friends", false, base + "/wikipedia/en/e/ec/Jennifer_Aniston_as_Rachel_Green.jpg", base + "/wikipedia/en/e/ec/Jennifer_Aniston_as_Rachel_Green.jpg"),

               // With alias
               new ActorFilter("Halle Berry", "Ororo Munroe", 250.0, 0, 2, base + "/wikipedia/commons/5/5d/Halle_Berry_2013.jpg", "https://comicvine1.cbsistatic.com/uploads/original/10/107222/2348790-2198895_stormhalle2.jpg"),

               // Cartoons
               new ActorFilter("Dory", 252.0, 0, 1, "", true, "http://vignette2.wikia.nocookie.net/pixar/images/f/f9/229279_large.jpg"),

               // With alias
               new ActorFilter("Teri Hatcher", "Susan Mayer", 255.0, 0, 2, base + "/wikipedia/en/b/b4/Teri_Hatcher_as_Susan.jpg", base + "/wikipedia/en/b/b4/Teri_Hatcher_as_Susan.jpg"),

               // Movie characters
               new ActorFilter("Lois Lane", 256.0, 0, 1, "Teri Hatcher", false, "http://vignette2.wikia.nocookie.net/smallville/images/0/0a/LoisClarkPubPhotosHQ152.jpg"),

               // With alias
               new ActorFilter("Eva Longoria", "Gabrielle Solis", 259.0, 0, 2, base + "/wikipedia/en/3/36/Eva_Longoria_as_Gabrielle.jpg", base + "/wikipedia/en/3/36/Eva_Longoria_as_Gabrielle.jpg"),
               new ActorFilter("Charlize Theron", 265.0, 0, 0, base + "/wikipedia/commons/0/08/Charlize_Theron_WonderCon_2012_%28Straighten_Crop%29.jpg"),
               new ActorFilter("Taylor Swift", 267.0, 0, 0, base + "/wikipedia/en/1/1f/Taylor_Swift_-_Taylor_Swift.png"),
               new ActorFilter("Bj\u00f6rk", 269.0, 0, 0, base + "/wikipedia/en/7/77/Bj%C3%B6rk-Debut-1993.png"),

               // Cartoons
               new ActorFilter("Lady", 271.0, 0, 1, "Disney", true, "http://vignette1.wikia.nocookie.net/disney/images/2/25/Ladydisney.png"),

               // Movie characters
               new ActorFilter("Jessica Rabbit", 273.0, 0, 1, base + "/wikipedia/en/8/8d/Jessica_Rabbit.png"),

               // Cartoons
               new ActorFilter("Bart Simpson", 277.0, 1, 1, "", true, base + "/wikipedia/en/a/aa/Bart_Simpson_200px.png"),
               new ActorFilter("Sarah Jessica Parker", 280.0, 0, 0, base + "/wikipedia/commons/2/2c/Sarah_Jessica_Parker_at_the_2009_Tribeca_Film_Festival_3.jpg"),

               // Cartoons
               new ActorFilter("Lisa Simpson", 283.0, 0, 1, "", true, base + "/wikipedia/en/e/ec/Lisa_Simpson.png"),
               new ActorFilter("Dorothy Gale", 285.0, 0, 1, "https://vignette.wikia.nocookie.net/femaleheroes/images/5/5a/The_Wizard_of_Oz_1939_-_Dorothy_Gale.jpg"),
               new ActorFilter("Eric Cartman", 287.0, 1, 1, "", true, base + "/wikipedia/en/7/77/EricCartman.png"),

               new ActorFilter("Britney Spears", 290.0, 0, 0, base + "/wikipedia/commons/8/84/Britney_Spears.jpg"),
               new ActorFilter("Sandra Bullock", 292.0, 0, 0, base + "/wikipedia/commons/c/cb/Sandra_Bullock_for_Gravity.png"),
               new ActorFilter("Jennifer Lopez", 295.0, 0, 0, base + "/wikipedia/commons/e/ea/Time_100_Jennifer_Lopez_c.jpg"),

               // With alias
               new ActorFilter("Reese Witherspoon", "Elle Woods", 296.0, 0, 2, base + "/wikipedia/commons/4/47/Reese_Witherspoon%2C_2009.jpg", "http://vignette4.wikia.nocookie.net/legallyblonde/images/2/21/Elle_woods_reese_witherspoon.jpg"),

               new ActorFilter("Kim Kardashian", 301.0, 0, 0, base + "/wikipedia/commons/1/1b/Kim_Kardashian_4%2C_2011.jpg"),

               // Cartoons
               new ActorFilter("Minnie Mouse", 312.0, 0, 1, "Cartoon", true, base + "/wikipedia/en/6/67/Minnie_Mouse.png"),
               new ActorFilter("Road Runner", 315.0, 1, 1, "Cartoon", true, "https://vignette.wikia.nocookie.net/warner-bros-entertainment/images/1/13/Looneytunes-roadrunner.gif"),

               // Movie characters
               new ActorFilter("Cinderella", 320.0, 0, 1, "http://geniusbeauty.com/wp-content/uploads/2009/03/cinderella.jpg"),

               new ActorFilter("Melissa McCarthy", 345.0, 0, 0, base + "/wikipedia/commons/4/4d/Melissa_McCarthy_Emmy_Week_Celebration_-_2012.jpg"),

               // Cartoons
               new ActorFilter("Pikachu", 360.0, 1, 1, "Cartoon", true, "http://vignette3.wikia.nocookie.net/pokemon/images/1/16/025Pikachu_OS_anime_10.png/revision/20150102074354"),
               new ActorFilter("Betty Boop", 370.0, 0, 1, "Cartoon", true, base + "/wikipedia/commons/f/fc/Betty_Boop_patent_fig1.jpg"),
               new ActorFilter("Mickey Mouse", 380.0, 1, 1, "Cartoon", true, base + "/wikipedia/en/d/d4/Mickey_Mouse.png"),
               new ActorFilter("Donald Duck", 400.0, 1, 1, "Cartoon", true, "https://www.clipartbay.com/cliparts/disney-donald-duck-cartoon-characters-wc8h841.gif")
       };
   }

    // Checks that each actor's image URL answers with HTTP 200; for failing ones, searches and logs an alternative
    public static void selfCheckAllSafeUrls(boolean safe, AnalysisViews state) throws Exception {
        // Reused for each actor; it is assigned before every use within one loop pass.
        HttpURLConnection connection;
        SearchResult result;
        // lstate is a copy of the caller's state. Its category, gender and search keyword are
        // overwritten for each failing actor, and the caller's stay as they were.
        AnalysisViews lstate = new AnalysisViews(state.frequencyGraph, state.waveformGraph, state.imageSwitcher, state.infoView, state.subtitleView, state.statusView, state.labelView,
                state.resources, state.gender, state.category, state.isLargeImages, state.isSafeSearch, state.searchKeyword, state.recording, state.isTestLab);
        // url stays null when the stored text cannot be parsed as a URL.
        URL url;
        ActorFilter.ActorCategory category;
        int code;
        boolean ok;
        String reason;

        // The table may not be built yet when the check runs before any task has been created.
        loadActors();
        // Each actor is checked in table order; a constructor failure for one of them ends the
        // whole run with an exception.
        for (int i = 0; i < actors.length; ++i) {
            ActorFilter actor = actors[i];
            url = null;
            ok = false;
            code = 0;
            reason = "";
            // A new category object for each actor, because lstate keeps a reference to it after a
            // failure.
            category = new ActorFilter.ActorCategory();
            // Safe mode probes with category 1, which is also the value pickImageResult treats as
            // a request for the alias URL.
            if (safe) {
                category.value = 1;
            } else {
                category.value = 0;
            }
            try {
                 // nameUrl is used as the URL. In safe mode aliasUrl replaces it unless
                 // the alias is "".
                 url = new URL(actor.nameUrl);
                 ok = false;
                 if (safe) {
                     ok = actor.aliasUrl == "";
                     if (!ok) {
                         url = new URL(actor.aliasUrl);
                     }
                 }
                 // Opens a plain request to the image URL; the response code below is what decides
                 // the check.
                 connection = (HttpURLConnection) url.openConnection();
                 // Redirects are off for this connection only, so a redirect answers 3xx and
                 // counts as a failure here.
                 connection.setInstanceFollowRedirects(false);
                 // getResponseCode sends the request and blocks for the answer, so the whole check
                 // must run off the main thread.
                 code = connection.getResponseCode();
                 // Only the status code is needed, so the connection is released right away
                 // without reading the body.
                 connection.disconnect();
                 // Only 200 counts; any other code, including a 3xx redirect, marks the actor as
                 // failed.
                 if (HttpURLConnection.HTTP_OK != code) {
                     ok = false;
                 } else {
                     ok = true;
                 }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                reason = e.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                reason = e.getMessage();
                ok = false;
            }
            // A failing actor triggers a search for an alternative image through a throwaway task
            // built with this actor's gender and category.
            if (!ok) {
                // Gender is taken from the actor itself, so the filter in the new task keeps
                // entries of that gender only.
                ActorFilter.ActorGender gender = new ActorFilter.ActorGender();
                gender.value = actor.gender;
                lstate.category = category;
                lstate.gender = gender;
                // The search keyword is appended to the query, so the actor's query text goes in
                // again as an extra term.
                lstate.searchKeyword = actor.toQueryString(category);
                // If the filter drops this actor, for example one of category 1 when the check
                // runs with category 0, findActor returns the nearest kept actor instead, while
                // the keyword still carries this actor's query; if no kept actor is within 20%,
                // the constructor throws.
                final ActorImageTask task = new ActorImageTask(lstate, null, actor.frequency);
                // doInBackground is called directly, so the search runs on the calling thread, and
                // its results stay in this task only. Showing them touches views, so it is posted
                // to the main looper.
                final SearchResult found = task.doInBackground();
                // Runs on the main thread later, after this loop may have moved on; task and found
                // are final so the Runnable can hold them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        task.showResult(found);
                    }
                });
                // Logged for every failure, whatever the search found, with the HTTP code (0 when
                // no connection was made) and the exception message if there was one.
                Log.e("ActorDb", "TEST selfCheckAllSafeUrl FAILED for Actor:" + actor.resolveName(category) +", reason: " + reason +", response: " + code + ", URL: " + url.toString());
                // Equal URLs mean pickImageResult fell back to the stored URL because the search
                // gave no items. An empty URL means the search itself failed.
                if (!found.getUrl().equals("") && !url.toString().equals(found.getUrl())) {
                    Log.e("ActorDb", "TEST selfCheckAllSafeUrl FAILED, consider alternative: " + found.getUrl());
                } else {
                    Log.e("ActorDb", "TEST selfCheckAllSafeUrl FAILED, alternative search FAILED too (overquota or no connection)");
                }
            } else {
                 // For a passing actor the probed URL serves as both the full image and the
                 // thumbnail.
                 result = new SearchResult(actor,  actor.frequency, url.toString(), url.toString());
                 // The loader shows its image through lstate's views; since lstate is only changed
                 // after failures, it may carry the gender and category of the last failing actor.
                 final DownloadImageTask loader = new DownloadImageTask(lstate, result);
                 // Called directly like the search above, so the download also blocks the calling
                 // thread.
                 final Drawable image = loader.doInBackground();
                 // Only the display is posted to the main looper; the drawable was already fetched
                 // on this thread.
                 new Handler(Looper.getMainLooper()).post(new Runnable() {
                     @Override
                     public void run() {
                         loader.showDrawable(image);
                     }
                 });
            }
        }
    }

    /**
     * Returns the items array from one search request, or null when the request was cancelled or
     * the server answered with a FileNotFoundException from getInputStream; other I/O or JSON
     * errors are thrown to the caller.
     */
    private JSONArray queryGoogleImages(String opts, String query, int page) throws IOException, JSONException {
        // opts and query go into the URL unescaped, so callers must pass text that is already
        // encoded, as doInBackground does with %20.
        URL url = new URL(String.format("%s?searchType=image&v=1.0&%s&q=%s&alt=json&cx=YOUR_SEARCH_ENGINE_ID&key=YOUR_API_KEY", searchEndpoint, opts, query));
        String line;
        BufferedReader in = null;
        StringBuilder text = null;

        // Setting connection under the lock means cancelLoad either sees the new connection and
        // disconnects it, or runs before it exists and finds null.
        synchronized (this) {
            connection = (HttpURLConnection) url.openConnection();
            // Only the connection step is limited to 2000 ms here; the wait for the answer and the
            // read are not limited by this method.
            connection.setConnectTimeout(2000);
        }

        // Connecting, waiting for the answer and reading happen outside the lock so cancelLoad is
        // not held up by a slow server and its disconnect can abort the request. A cancel stops the
        // read at the next line.
        try {
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            text = new StringBuilder();
        } catch (FileNotFoundException e) {
            text = null;
        }
        // text is tested first, so in.readLine is never reached when no stream was opened.
        while ((text != null) && (line = in.readLine()) != null && !isCancelled()) {
            text.append(line);
        }

        synchronized (this) {
            // The answer is read or abandoned, so the connection and its stream are released.
            connection.disconnect();
            // A cancel that arrives after the last line was read still discards the answer, so a
            // cancelled task never returns items.
            if (!isCancelled() && (text != null)) {
                // The whole body is parsed at once; a body that is not JSON, or has no items key,
                // throws JSONException.
                JSONObject json = new JSONObject(text.toString());
                JSONArray imageResults  = json.getJSONArray("items");
                // Cleared before returning so a later cancelLoad does not disconnect a connection
                // that is already closed.
                connection = null;
                return imageResults;
            }
        }

        // Reached when the task was cancelled or no body was read; the caller treats null as no
        // items for this page.
        connection = null;
        return null;
    }

    /**
     * Returns a result for initialSet's actor and frequency, carrying the next image from the
     * cached pages or the actor's stored URL when there are none. categoryValue receives the
     * category code, and 1 makes the fallback try aliasUrl first.
     */
    private SearchResult pickImageResult(JSONArray imageUrlRemote, SearchResult initialSet, int categoryValue) throws Exception {

        String imageUrlThumbnail;
        String imageUrl;

        // A null or empty results array means no page was fetched, so the actor's stored URL is
        // used instead.
        if ((imageUrlRemote == null) || (imageUrlRemote.length() <= 0))  {
           // The fallback uses nameUrl when the alias is not chosen or is empty. The same URL
           // also serves as the thumbnail.
           imageUrl = (categoryValue == 1) ?  initialSet.actor.aliasUrl : "";
           if ((imageUrl == "")) {
                imageUrl =  initialSet.actor.nameUrl;
           }
           imageUrlThumbnail = imageUrl;
        } else {
            // Only the first cached page is used for picking, whatever the number of pages in
            // imageUrlRemote.
            JSONArray result = imageUrlRemote.getJSONArray(0);
            String url;

            // An empty first page ends the pick with an exception, which doInBackground and
            // loadImage catch and log.
            if (result.length() <= 0) {
                throw new Exception("Failed to get url, JSON array is not null but empty.");
            }

            // The first pick draws a random offset, so repeated runs for the same actor start at
            // different items; later picks step one item on.
            if (resultIndex == -1) {
                Random randomGenerator = new Random();
                randomOffset = Math.abs(randomGenerator.nextInt());
                resultIndex = 0;
            } else {
                resultIndex++;
            }

            // Stepping past the last item starts a new pass at the first index and counts it.
            if (resultIndex >= result.length()) {
                wrapCount++;
                resultIndex = 0;
            }

            // With pageCount 1, any wrap resets both counters, so picking cycles through the page
            // forever.
            if (wrapCount >= pageCount) {
                resultIndex = 0;
                wrapCount = 0;
            }
            // Worked example with 10 items and randomOffset 23: picks go to items 3, 4, …, 9, 0,
            // 1, 2, then resultIndex reaches 10, wraps to 0, and item 3 comes back.
            JSONObject mainResult = result.getJSONObject((resultIndex + randomOffset) % result.length());

            // link is the full-size image address from the service's item.
            url = mainResult.getString("link");
            if (url == null) {
                throw new Exception("Failed to get url, entry 'link' in JSON array not found");
            }
            // Both link and thumbnailLink are used as the service gives them, already URL-encoded.
            imageUrl = url;

            // thumbnailLink sits inside each item's image object, not at the item's top level.
            JSONObject imageNode = mainResult.getJSONObject("image");

            url = imageNode.getString("thumbnailLink");
            if (url == null) {
                throw new Exception("Failed to get url, entry 'thumbnailLink' in JSON array not found");
            }
            imageUrlThumbnail = url;
        }
        // A new SearchResult is built each time, keeping the actor and frequency of initialSet and
        // replacing only the two URLs.
        return new SearchResult(initialSet.actor, initialSet.frequency, imageUrl, imageUrlThumbnail);
    }

    /**
     * Returns true only when a new download was started; a call while a download is running
     * cancels that download instead and returns false.
     */
    private boolean startImageLoad() {
        // An empty URL means doInBackground failed before any pick, so there is nothing to load
        // and the user is told to check the connection.
        if (result.getUrl() != "") {
            // A new download starts when there is none yet, when the last one has finished, or
            // when it was cancelled.
            if ((loadTask == null) || (loadTask.getStatus() != AsyncTask.Status.RUNNING) || loadTask.isCancelled()) {
                loadTask = new DownloadImageTask(state, result);
                loadTask.execute();
                return true;
            }
            // A running download is cancelled but not replaced; the next call will start the new
            // one.
            loadTask.cancel(true);
        } else {
            // Touches a view, so this branch must run on the main thread, as it does from
            // showResult in onPostExecute.
            state.infoView.setText("No image found (Please check your connection)");
        }

        return false;
    }

    /**
     * Runs on the worker thread and returns a result for the chosen actor: an image picked from
     * the search, the actor's stored URL when no round found items, or empty URLs when an
     * exception ended the search first.
     */
    @Override
    protected SearchResult doInBackground(Void... params) {

        // This local result shadows the field of the same name; the field is only set later by
        // showResult on the main thread.
        SearchResult result = null;
        if (actor != null) {
            result = new SearchResult(actor, frequency, "", "");
        } else {
            // Only reached when actor is null, which the constructor rules out, so a built task
            // always goes on to search.
            return null;
        }

        try {
            // Allows three search rounds: expect drops to 2, 1 and 0 before the rounds, and to -1
            // on the fourth pass, which ends the loop.
            int expect = 3;
            do {
                // As soon as any page has been cached, the next pass ends the loop, so a round
                // that found items is never repeated.
                if ((results != null) && (results.length() != 0)) {
                    break;
                } else  if ((--expect) < 0) {
                    break;
                }

                String filterOptions;
                // With resultsPerQuery 10, safe search on and large images off, the options read
                // num=10&safe=medium&imgSize=medium.
                filterOptions = String.format("num=%d", resultsPerQuery);
                // isSafeSearch selects medium safe search. Otherwise filtering is off.
                if (state.isSafeSearch) {
                    filterOptions += "&safe=medium";
                } else {
                    filterOptions += "&safe=off";
                }

                // Without the large images setting, results are limited to medium-sized images;
                // with it, no size is requested.
                if (!state.isLargeImages) {
                    filterOptions += "&imgSize=medium";
                }

                // The actor's search text depends on the category, so the same actor can be
                // searched under a different text in another category.
                String query = actor.toQueryString(state.category);

                // The keyword goes in as an extra search term with spaces encoded, because
                // queryGoogleImages inserts the query as it is.
                if (!state.searchKeyword.equals("")) {
                    // Worked example: a keyword of red dress becomes red%20dress and is appended
                    // as %20red%20dress.
                    String keyword = state.searchKeyword.replaceAll(" ", "%20");
                    query += "%20" + keyword;
                }

                JSONArray imageUrlRemote;

                // A cancel between requests stops the remaining requests of this round, but the
                // loop still runs pickImageResult on what is cached.
                for (int page = 0; page < pageCount; ++page) {
                    if (isCancelled()) {
                        break;
                    }
                    // An IOException or JSONException here leaves the do-while loop through the
                    // catch below, with result as last assigned.
                    imageUrlRemote = queryGoogleImages(filterOptions, query, page);
                    if (imageUrlRemote != null) {
                        if (results == null) {
                            results = new JSONArray();
                        }
                        // Each page's items array is stored as one element, so results is an array
                        // of pages, which is what pickImageResult expects.
                        results.put(imageUrlRemote);
                    }
                }

                // Runs every round, even when nothing was fetched, so a round without items still
                // sets result to the stored URL fallback.
                result = pickImageResult(results, result, state.category.value);

            } while (true);

        } catch (Exception e) {
            // Errors are only logged; the method still returns the result built so far, which the
            // caller shows as usual.
            if (e.getMessage() != null) {
                Log.e("ActorDb", e.getMessage());
            } else {
                Log.e("ActorDb", "Exception without message");
            }
            e.printStackTrace();
        }

        // Handed to onPostExecute on the main thread unless the task was cancelled, in which case
        // onCancelled runs instead.
        return result;
    }

    /**
     * Picks the next image from the cached pages, or the stored URL again when there are none, and
     * starts loading it; it needs showResult to have stored a result first, otherwise the
     * exception is logged and false returned.
     */
    public boolean loadImage() {
        boolean isLoading = false;

        try {
            // Each call advances resultIndex, so repeated calls walk through the page in the order
            // shown in pickImageResult.
            result = pickImageResult(results, result, state.category.value);
            // false also comes back when a running download was cancelled instead of a new one
            // being started.
            isLoading = startImageLoad();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e("ActorDb", e.getMessage());
            } else {
                Log.e("ActorDb", "");
            }
            e.printStackTrace();
        }
        return isLoading;
    }

    /**
     * Returns an empty name until a result has been stored by showResult or loadImage.
     */
    public String getDisplayName(ActorFilter.ActorCategory category) {
        String name = "";
        if (result != null) {
            name = result.actor.resolveName(category);
        }
        return name;
    }

    /**
     * Needs result to be set by showResult or loadImage first.
     */
    public String getImageUrl() {
        return result.getUrl();
    }

    /**
     * Stores the result so loadImage and getImageUrl can use it, then starts the download and
     * closes the progress dialog; called from onPostExecute and from selfCheckAllSafeUrls on the
     * main thread.
     */
    protected void showResult(SearchResult result) {
        this.result = result;

        // The returned flag is ignored; when the URL is empty, startImageLoad has already shown
        // the no image message.
        startImageLoad();

        // The dialog is dismissed whether or not a download started.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stops the current download and aborts any open search connection, returning true when the
     * download was cancelled or loadTask.isRunning() reports true; with no download task it
     * returns false.
     */
    public boolean cancelLoad() {
        boolean success = false;
        // Holding the lock keeps queryGoogleImages from replacing or clearing connection during
        // the disconnect.
        synchronized (this) {
            if (loadTask != null) {
                // The result of cancel and isRunning are combined with or, so either one makes the
                // method report true.
                success = loadTask.cancel(true);
                success |= loadTask.isRunning();
            }
            // A connection cleared by queryGoogleImages is skipped; one still open is disconnected
            // so its pending read ends.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return success;
    }

    /**
     * Runs on the main thread after cancel, in place of onPostExecute, so no image is shown for a
     * cancelled search.
     */
    @Override
    protected void onCancelled() {
        cancelLoad();
        // Shows the abandoned message from the resources in the info view.
        state.infoView.setText(R.string.text_info_abandoned);
    }

    /**
     * Returns the kept actor whose frequency is nearest to frequency, or null when none lies
     * within 20% of frequency or the filter kept no actor at all.
     */
    public ActorFilter findActor(double frequency, ActorFilter.ActorGender gender) {
        ActorFilter actor = null;

        // Uses the filtered map, so only entries of this task's gender and category can match.
        Map.Entry candidate1 = floorEntry(actorsByFrequency, frequency);
        Map.Entry candidate2 = ceilingEntry(actorsByFrequency, frequency);

        // With only one neighbour, at either end of the map, that neighbour is taken; with an
        // empty map both are null and actor stays null.
        if ((candidate1 == null) && (candidate2 != null)) {
            actor = (ActorFilter) candidate2.getValue();
        } else if ((candidate1 != null) && (candidate2 == null)) {
            actor = (ActorFilter) candidate1.getValue();
        } else if ((candidate1 != null) && (candidate2 != null)) {
            // Both differences are zero or negative; comparing them picks the nearer neighbour.
            // Keys 60 and 68 with frequency 63 give -3 and -5, so 60 wins; with 65 they give -5
            // and -3, so 68 wins.
            double diff1 = ((ActorFilter)candidate1.getValue()).frequency - frequency;
            double diff2 = frequency - ((ActorFilter)candidate2.getValue()).frequency;
            // At the exact midpoint the differences are equal and the upper neighbour is chosen,
            // for example 68 for a frequency of 64.
            actor = (diff1 > diff2) ? (ActorFilter) candidate1.getValue() : (ActorFilter) candidate2.getValue();
        }
        // The limit is 20% of the requested frequency: for 50 the match must lie within 10, so a
        // nearest key of 61 is rejected and null returned.
        if ((actor != null) && (Math.abs(frequency - actor.frequency) > frequency * 0.2)) {
            actor = null;
        }
        return actor;
    }

    /**
     * Scans the keys in ascending order and returns the entry with the largest key not above
     * frequency, or null when all keys are above it or the map is empty; the scan is linear in the
     * map size.
     */
    Map.Entry floorEntry(TreeMap items, double frequency) {
        Map.Entry floorEntry = null;
        Set set = items.entrySet();

        for ( Object item : set) {
            Map.Entry entry = (Map.Entry) item;
            // Keys rise through the scan, so the first key above frequency ends it and the entry
            // kept so far is the answer; for keys 60, 68, 75 and frequency 70, that is 68.
            if ((double)entry.getKey() > frequency) {
                break;
            }
            floorEntry = entry;
        }
        return floorEntry;
    }


    /**
     * Scans the keys in ascending order and returns the first entry whose key is at least
     * frequency, or null when every key is below it or the map is empty.
     */
    Map.Entry ceilingEntry(TreeMap items, double frequency) {
        Map.Entry ceilingEntry = null;
        Set set = items.entrySet();

        for ( Object item : set) {
            Map.Entry entry = (Map.Entry) item;
            // An exact match counts, so a frequency equal to a key gives that same entry here and
            // in floorEntry; for keys 60, 68, 75 and frequency 70 the result is 75.
            if ((double)entry.getKey() >= frequency) {
                ceilingEntry = entry;
                break;
            }
        }

        return ceilingEntry;
    }

     /**
      * Runs on the main thread with doInBackground's result, so the view updates in showResult are
      * made there.
      */
     protected void onPostExecute(SearchResult result) {
         showResult(result);
    }

    /**
     * Runs on the main thread before doInBackground and shows which actor is being loaded.
     */
    @Override
    protected void onPreExecute() {
        // Clears any download or connection this task still holds before the new search starts.
        cancelLoad();
        if (actor != null) {
            // Without a subtitle view, the status text and label are left untouched too.
            if (state.subtitleView != null) {
               state.subtitleView.setText(state.resources.getString(R.string.text_subtitle_loading, actor.resolveName(state.category)));
               // A formatting or name lookup failure is only logged, so the label below is still
               // hidden.
               try {
                   // The status text takes the gender name, the category name and the frequency
                   // from a resource format string, filled in by String.format.
                   state.statusView.setText(String.format(state.resources.getString(R.string.text_status_loading), state.gender.genderName(), state.category.categoryName(), frequency));
               } catch (Exception e) {
               if (e.getMessage() != null) {
                   Log.e("ActorDb", e.getMessage());
               } else {
                   Log.e("ActorDb", "Exception without message");
               }
               e.printStackTrace();
               }
               // The label stays hidden from here on; this method never shows it again.
               state.labelView.setVisibility(View.GONE);
            }
        }
    }
}
