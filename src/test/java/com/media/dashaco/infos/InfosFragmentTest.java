/*
 * Checks that InfosFragment, placed into a StreamActivity through doFragmentTransaction, has its
 * view added directly to the container. It also checks that the fragment's mViewModel field holds
 * the same InfosViewModel that the fragment-scoped ViewModelProviders lookup returns.
 */
package com.media.dashaco.infos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProviders;

import com.media.dashaco.R;
import com.media.dashaco.StreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InfosFragmentTest {

    @Test
    public void showsItsLayoutInTheHostAndHoldsItsViewModel() throws Exception {
        StreamActivity activity = Robolectric.buildActivity(StreamActivity.class).setup().get();
        InfosFragment fragment = InfosFragment.newInstance();
        activity.doFragmentTransaction(fragment);

        assertSame(activity.findViewById(R.id.container), fragment.getView().getParent());
        // The field is read by reflection under its declared name, so renaming it breaks this
        // test.
        Field viewModel = InfosFragment.class.getDeclaredField("mViewModel");
        viewModel.setAccessible(true);
        assertNotNull(viewModel.get(fragment));
        // assertSame shows that the fragment keeps the provider's instance rather than a separate
        // InfosViewModel.
        assertSame(ViewModelProviders.of(fragment).get(InfosViewModel.class), viewModel.get(fragment));
    }
}
