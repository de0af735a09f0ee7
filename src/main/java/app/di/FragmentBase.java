/*
 * Fragment component type: gathers every per-fragment injector interface together with Hilt's
 * FragmentComponent and fragment entry point, so one object can inject each listed fragment type
 * and supply ViewModel factories. FragmentComponentImpl in AppComponent extends it and implements
 * every inject method; a new fragment type needs its injector interface added here and a matching
 * method there.
 */
package app.di;


import canvas.CanvasSelectionInjectable;

import categories.ColoringCategoriesInjectable;

import category.ColoringInjectable;

import ui.ExitAwareFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import draralia.DraraLiaInjector;
import com.evrevia.sgraffito.presentation.more.MoreFragmentInjector;
import gallery.GalleryFragment_GeneratedInjector;
import home.HomeFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;


import app.feedback.FeedbackInjector;




import paint.PaintFragmentInjectable;

import screens.ExitDialogInjectable;


import valmerel.ValmerelFragmentInjector;

public abstract class FragmentBase implements  FeedbackInjector, ExitDialogInjectable, ExitAwareFragment_GeneratedInjector, CanvasSelectionInjectable ,
    ColoringCategoriesInjectable, ColoringInjectable, DraraLiaInjector, GalleryFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MoreFragmentInjector ,PaintFragmentInjectable,ValmerelFragmentInjector,FragmentComponent ,
        DefaultViewModelFactories.FragmentEntryPoint,GeneratedComponent {
}
