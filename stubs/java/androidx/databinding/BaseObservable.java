// Stand-in for the data-binding runtime's BaseObservable: no property callbacks are registered here.
package androidx.databinding;

public abstract class BaseObservable {

    /**
     * Does nothing here, whereas the library's BaseObservable notifies its registered property
     * callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
