package ru.melrivel.app2.components.ui
