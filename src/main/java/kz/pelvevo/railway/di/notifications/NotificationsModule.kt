package kz.pelvevo.railway.di.notifications

import kz.pelvevo.railway.notification.viewmodel.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * No dependencies; each view model owner gets its own instance.
 */
val notificationsModule = module { viewModel { NotificationViewModel() } }

/** The name di/Modules.kt lists the notifications module under. */
val platformNotificationsModule = notificationsModule
