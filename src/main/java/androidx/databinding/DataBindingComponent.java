package androidx.databinding;

import com.tormero.android.binding.ConstructedBindingAdapters;

/**
 * The binding component the app's binding classes are handed: it supplies the binding adapters
 * that need an instance (image loading, dialogs, lists).
 */
public interface DataBindingComponent {
  ConstructedBindingAdapters getConstructedBindingAdapters();
}
