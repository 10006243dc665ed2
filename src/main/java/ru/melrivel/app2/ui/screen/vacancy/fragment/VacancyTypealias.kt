package ru.melrivel.app2.ui.screen.vacancy.fragment
