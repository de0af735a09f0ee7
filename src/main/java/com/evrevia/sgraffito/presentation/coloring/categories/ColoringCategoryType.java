/*
 * Each category holds its label resource, catalogue path and page names, all read from
 * ImageCatalog when the enum loads. Constant order decides the order of the home tiles and of the
 * daily page sequence.
 */
package com.evrevia.sgraffito.presentation.coloring.categories;

import androidx.annotation.StringRes;

import com.drawingpad.paint.brushes.R;

import java.util.List;

import app.gallery.ImageCatalog;

/**
 * The colouring page categories of the catalogue, each with its label, path and pages.
 */
public enum ColoringCategoryType {
    ANIMAL(R.string.category_animal, ImageCatalog.getAnimalPath(), ImageCatalog.getAnimalImages()),
    MANDALA(R.string.category_mandala, ImageCatalog.getMandalaPath(), ImageCatalog.getMandalaImages()),
    KAWAII(R.string.category_kawaii, ImageCatalog.getKawaiiPath(), ImageCatalog.getKawaiiImages()),
    CHRISTMAS(R.string.category_christmas, ImageCatalog.getChristmasPath(), ImageCatalog.getChristmasImages()),
    EASTER(R.string.category_easter, ImageCatalog.getEasterPath(), ImageCatalog.getEasterImages()),
    FANTASY(R.string.category_fantasy, ImageCatalog.getFantasyPath(), ImageCatalog.getFantasyImages()),
    MANGA(R.string.category_manga, ImageCatalog.getMangaPath(), ImageCatalog.getMangaImages()),
    SPORT(R.string.category_sport, ImageCatalog.getSportPath(), ImageCatalog.getSportImages());

    private final int resId;
    private final String path;
    private final List<String> images;

    @SuppressWarnings("unchecked")
    ColoringCategoryType(@StringRes int resId, String path, List images) {
        this.resId = resId;
        this.path = path;
        this.images = images;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }

    public List<String> getImages() {
        return images;
    }
}
