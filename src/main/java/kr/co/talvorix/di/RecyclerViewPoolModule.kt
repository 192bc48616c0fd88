/*
 * Hilt module giving ViewModel and fragment components a RecyclerView.RecycledViewPool; the
 * provider is unscoped, so each injection gets a new pool.
 */
package kr.co.talvorix.di

import androidx.recyclerview.widget.RecyclerView
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.Module

@Module
@InstallIn(ViewModelComponent::class, FragmentComponent::class)
internal class RecyclerViewPoolModule {
    @Provides
    fun provideRecycledViewPool() = RecyclerView.RecycledViewPool()
}
