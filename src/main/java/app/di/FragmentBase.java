package app.di;

import base.NavigationFragmentInjectable;

import canvas.CanvasSelectionInjectable;

import categories.NavigationInjectable;

import category.ColoringInjectable;

import ui.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import editor.ComponentInjectable;

import app.feedback.FeedbackInjector;

import gallery.GalleryInjectable;

import home.ImagePickerInjectable;

import more.MoreInjectable;

import paint.FragmentInjector;

import screens.AdsFragmentInjectable;

import settings.SettingsInjectable;

import valmerel.ValmerelFragmentInjector;

/**
 * Fragment-level component: gathers the fragment injectors and entry points.
 */
public abstract class FragmentBase implements  FeedbackInjector,SettingsInjectable, AdsFragmentInjectable,NavigationFragmentInjectable, CanvasSelectionInjectable ,
    NavigationInjectable, ColoringInjectable ,ComponentInjectable, GalleryInjectable, ImagePickerInjectable, MoreInjectable ,FragmentInjector,ValmerelFragmentInjector,FragmentComponent ,
        DefaultViewModelFactories.FragmentEntryPoint,GeneratedComponent {
    // Fragment-level component: gathers the fragment injectors and entry points.
}
