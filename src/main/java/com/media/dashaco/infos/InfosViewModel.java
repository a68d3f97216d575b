/*
 * Holds no state; InfosFragment obtains it from ViewModelProviders.
 */
package com.media.dashaco.infos;

import androidx.lifecycle.ViewModel;

public class InfosViewModel extends ViewModel {
}
