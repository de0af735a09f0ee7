/*
 * Builds image URLs for a catalogue of coloring-page categories and holds a fixed list of file
 * names for each category. A URL is the base URL, a size folder (small or big), a category folder
 * and a file name joined in that order, so a caller pairs a category path getter with a name from
 * the matching list getter. The base URL is looked up again on every build, so a changed system
 * property affects later URLs. The lists are assigned once, in the static initializer, when the
 * class is first loaded.
 */
package app.gallery;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and is abstract, so it is never instantiated; callers go through the
 * static getters and builders.
 */
public abstract class ImageCatalog {
  /** System property that points the catalogue at another server, such as a local stand-in. */
  public static final String BASE_URL_SETTING = "catalog.baseUrl";
  /**
   * The default base ends with a slash, as does every path constant below, because the builders
   * add no separators between segments.
   */
  private static final String defaultBaseUrl = "https://catalog.example/images/";
  private static final String smallPath = "small/";
  private static final String bigPath = "big/";
  private static final String animalPath = "animal/";
  /**
   * Each list holds plain file names for the category whose path constant is declared just above
   * it.
   */
  private static final List animalImages;
  private static final String mandalaPath = "mandala/";
  private static final List mandalaImages;
  private static final String kawaiiPath = "kawaii/";
  private static final List kawaiiImages;
  private static final String christmasPath = "christmas/";
  private static final List christmasImages;
  private static final String easterPath = "easter/";
  private static final List easterImages;
  private static final String fantasyPath = "fantasy/";
  private static final List fantasyImages;
  private static final String mangaPath = "manga/";
  private static final List mangaImages;
  private static final String sportPath = "sport/";
  private static final List sportImages;

  private static String baseUrl() {
    // If the property is unset, the default is used; a value without a trailing slash would run
    // straight into the size folder, for example "imagessmall/".
    return System.getProperty(BASE_URL_SETTING, defaultBaseUrl);
  }

  public static final String getSmallPath() {
    return smallPath;
  }

  public static final String getBigPath() {
    return bigPath;
  }

  public static final String buildSmallImageUrl(String categoryPath, String imageName) {
    // Fails at once, naming the parameter, instead of letting string concatenation put the text
    // "null" into the URL.
    Intrinsics.checkNotNullParameter(categoryPath, "categoryPath");
    Intrinsics.checkNotNullParameter(imageName, "imageName");
    // For example, ("animal/", "6803523.jpg") gives the base followed by
    // "small/animal/6803523.jpg"; nothing checks that the name is in that category's list.
    return baseUrl() + smallPath + categoryPath + imageName;
  }

  public static final String buildBigImageUrl(String categoryPath, String imageName) {
    Intrinsics.checkNotNullParameter(categoryPath, "categoryPath");
    Intrinsics.checkNotNullParameter(imageName, "imageName");
    // Same joining order as the small builder, with the big folder in place of the small one.
    return baseUrl() + bigPath + categoryPath + imageName;
  }

  public static final String getAnimalPath() {
    return animalPath;
  }

  public static final List getAnimalImages() {
    return animalImages;
  }

  public static final String getMandalaPath() {
    return mandalaPath;
  }

  public static final List getMandalaImages() {
    return mandalaImages;
  }

  public static final String getKawaiiPath() {
    return kawaiiPath;
  }

  public static final List getKawaiiImages() {
    return kawaiiImages;
  }

  public static final String getChristmasPath() {
    return christmasPath;
  }

  public static final List getChristmasImages() {
    return christmasImages;
  }

  public static final String getEasterPath() {
    return easterPath;
  }

  public static final List getEasterImages() {
    return easterImages;
  }

  public static final String getFantasyPath() {
    return fantasyPath;
  }

  public static final List getFantasyImages() {
    return fantasyImages;
  }

  public static final String getMangaPath() {
    return mangaPath;
  }

  public static final List getMangaImages() {
    return mangaImages;
  }

  public static final String getSportPath() {
    return sportPath;
  }

  public static final List getSportImages() {
    return sportImages;
  }

  static {
    // One local variable is reused for every list, and each list is assigned right after it is
    // built; the order of names here is the order callers get back.
    List images = CollectionsKt.listOf(new String[]{"97rr_kxtc_230629.jpg", "6803523.jpg", "8303406.jpg", "8433533.jpg", "8437993.jpg", "9174426.jpg", "10314522.jpg", "color_10.jpg", "i3eu_v9u5_230629.jpg", "mandala-lagarto.jpg", "ORFF2O0.jpg", "turtle_marine_animal_coloring_page.jpg"});
    animalImages = images;
    images = CollectionsKt.listOf(new String[]{"7007043.jpg", "7057981.jpg", "OQV0M60.jpg", "2400.jpg", "hand_drawn_mandala_coloring_page_for_adult_30.jpg", "7057984.jpg", "OPBGMJ0.jpg", "5694.jpg", "5692.jpg", "ORFF0G0.jpg", "352.jpg"});
    mandalaImages = images;
    images = CollectionsKt.listOf(new String[]{"7954182.jpg", "7855451.jpg", "8002718.jpg", "7855466.jpg", "7887783.jpg", "7983501.jpg", "7882681.jpg", "7883553.jpg", "3545KawaiiColoring.jpg", "JAPANESE_FOOD.jpg"});
    kawaiiImages = images;
    // Names are joined into URLs exactly as written, so entries with spaces, such as "christmas
    // dinner.jpg", keep them in the built URL.
    images = CollectionsKt.listOf(new String[]{"coloringpage_21n10.jpg", "coloringpage_21n7.jpg", "9218100.jpg", "8031284.jpg", "9284524.jpg", "10054896.jpg", "10057255.jpg", "9997796.jpg", "7oyk_z14g_230818.jpg", "3340.jpg", "Santa_Claus_Snowman_Wreath_Christmas_Coloring_Page.jpg", "christmas dinner.jpg", "2944.jpg", "1049_fpny.jpg", "74.jpg", "209_fpny_bw.jpg", "5.jpg", "080_fpny.jpg"});
    christmasImages = images;
    images = CollectionsKt.listOf(new String[]{"8430403.jpg", "8482266.jpg", "8458732.jpg", "easter_line_group_15.jpg", "8496169.jpg", "8430400.jpg", "8581165.jpg", "rabbit_painting_an_easter_egg.jpg", "8433540.jpg", "8581161.jpg", "8433896.jpg", "happy_easter_cute_outline_colouring_for_kids.jpg", "pasha29.jpg", "14485.jpg", "168_fpe_02.jpg", "Easter_Coloring_Page_30.jpg", "Easter_Coloring_Page_20.jpg", "Easter_Coloring_Page_11.jpg", "easter_30_bunny_ears_headband_and_easter_eggs_isolated.jpg", "Easter_Coloring_Page_12.jpg", "Easter_Coloring_Page_09.jpg", "162_fpe_04.jpg"});
    easterImages = images;
    images = CollectionsKt.listOf(new String[]{"7728708.jpg", "8497048.jpg", "8433450.jpg", "8471868.jpg", "8471869.jpg", "8473851.jpg", "8471867.jpg", "7816517.jpg", "8429612.jpg", "8538561.jpg", "unicorn_desserts_cup_cake_and_ice_cream_coloring_page.jpg", "coloring_page_unicorn.jpg"});
    fantasyImages = images;
    images = CollectionsKt.listOf(new String[]{"anime_fashion_outline_drawing.jpg", "yeqs_xmgc_230802.jpg", "10873.jpg", "coloring-page-warrior-with-sword-his-hand.jpg", "258anime3_vectorize.jpg", "21.jpg", "169anime2_vectorize.jpg", "247anime3_vectorize.jpg", "ninja_25_ninja_with_scroll_on_back.jpg", "kawali_263.jpg", "23anime3_vectorize.jpg"});
    mangaImages = images;
    // The last assignment of the initializer; every list field is set by the time any getter can
    // run.
    images = CollectionsKt.listOf(new String[]{"female_baseball_girl_isolated_girls_coloring_pages_isolated.jpg", "9457257.jpg", "Soccer25-Girlbouncingballoffchest isolated.jpg", "baseball.jpg", "female_basketball_girl_girls_coloring_pages.jpg", "1273_fp.jpg", "Soccer6-Boywithsoccertrophy.jpg", "05_basketball.jpg", "1338_fp.jpg", "5xrk_0vlk_140915.jpg", "boy-kicking-soccer-ball-another-boy-generative-ai-image.jpg"});
    sportImages = images;
  }
}
