package com.allelin.pcxbrowse.viewmodel

import com.allelin.cart.optionals.DiOptional
import com.allelin.pcxbrowse.repository.DataService
import com.allelin.pcxbrowse.repository.L1CategoryRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class L1CategoryViewModelTest {

    private class Node(private val name: String, private val children: List<Node> = emptyList()) : INavigationNode {
        override fun getTitle() = name
        override fun getImage(): DiOptional<String, Int> = DiOptional.create(null, 0)
        override fun getIChildren(): List<INavigationNode> = children
    }

    private val root = Node("root", listOf(Node("Fruit"), Node("Bakery")))
    private var refreshes = 0
    private val service = object : DataService {
        override fun getNavigationNode(): Observable<INavigationNode> = Observable.just(root)
        override fun refreshNavigationInfo() { refreshes++ }
        override fun getIsLoading(): Observable<Boolean> = Observable.just(false)
        override fun getUserHasPcoAccount(): Observable<Boolean> = Observable.just(true)
    }

    @Test
    fun showsTheTreeAndOpensTheTappedCategory() {
        val taps = PublishSubject.create<INavigationNode>()
        val viewModel = L1CategoryViewModel(L1CategoryRepository(service))
        viewModel.init(object : INodeClickedObservable {
            override val nodeClickedAsObservable: Observable<INavigationNode> = taps
        })

        assertEquals(listOf("Fruit", "Bakery"), viewModel.navigationNodeObservable.blockingFirst().iChildren.map { it.title })
        val opened = viewModel.showCategoryListObservable.test()
        taps.onNext(root.iChildren[1])
        opened.assertValue { it.title == "Bakery" }

        viewModel.refreshNavigationInfo()
        assertEquals(1, refreshes)
    }
}
