package app.launcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** A view model whose work runs in its own scope, cancelled when the model is cleared. */
public abstract class BaseViewModel extends ViewModel {
    public final CoroutineScope scope = ViewModelKt.getViewModelScope(this);
}
