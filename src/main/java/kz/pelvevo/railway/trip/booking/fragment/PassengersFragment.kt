package kz.pelvevo.railway.trip.booking.fragment

import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentPassegersBinding

/** The passengers step after the seats: the seats and trains chosen are in TripViewModel. */
class PassengersFragment : BaseFragment<FragmentPassegersBinding>(FragmentPassegersBinding::inflate)
