/*
 * Renders a search-list card about where a salary sits against a predicted salary range, with one
 * layout per kind of CareerPotentialData. CareerPotentialView picks a layout. Full data goes to
 * FullUserDataView, which adds a salary message and SalaryMarketBar. Partial or no data goes to
 * PartialUserDataView, filled with preformatted strings. SalaryMarketBar and FullUserDataView both
 * split the salary into three bands with the same comparisons (below from, from..to inclusive,
 * above to), so changing one split without the other would make the message and the bar disagree.
 */
package ru.melrivel.app2.features.search.ui.items

import android.annotation.SuppressLint
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.uikit.ButtonSize
import java.text.DecimalFormat
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.colorScheme
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.search.R
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.models.PredictedSalary
import salarymarket.Position

/**
 * Entry point: maps each CareerPotentialData state to a card, and every card's button forwards to
 * the same onClick.
 */
@Composable
internal fun CareerPotentialView(
    careerPotentialData: CareerPotentialData,
    onClick: () -> Unit,
) {
    // Any state other than the three handled ones falls to the else branch and composes nothing,
    // so the card takes no space.
    when (careerPotentialData) {
        is CareerPotentialData.FullUserData -> {
            FullUserDataView(
                data = careerPotentialData,
                onClick = onClick,
            )
        }

        is CareerPotentialData.PartialUserData -> {
            // Only the upper bound of the predicted range goes into the title. DecimalFormat()
            // follows the default locale, and commas are swapped for spaces. In a comma-grouping
            // locale 150000 becomes "150,000" and then "150 000".
            PartialUserDataView(
                title = stringResource(
                    id = R.string.career_potential_partial_user_first_text,
                    DecimalFormat().format(careerPotentialData.predictedSalary.to).replace(
                        ',',
                        ' '
                    )
                ),
                subtitle = stringResource(id = R.string.career_potential_partial_user_second_text),
                buttonText = stringResource(
                    id = R.string.career_potential_partial_user_button_second_text
                ),
                onClick = onClick,
            )
        }

        // Reuses the partial layout with no salary figure, so both states share one layout and
        // button style.
        CareerPotentialData.NoUserData -> {
            PartialUserDataView(
                title = stringResource(
                    id = R.string.career_potential_no_user_first_text,
                ),
                subtitle = stringResource(id = R.string.career_potential_no_user_second_text),
                buttonText = stringResource(
                    id = R.string.career_potential_partial_user_button_first_text
                ),
                onClick = onClick,
            )
        }

        else -> Unit
    }
}

/**
 * Card for a user with a known salary: a caption and message, then the range bar, then the
 * vacancies button, stacked with 12dp gaps inside a 16dp-rounded, 16dp-padded column.
 */
@Composable
private fun FullUserDataView(
    data: CareerPotentialData.FullUserData,
    onClick: () -> Unit,
) {
    val gradientColors = listOf(Color(0xFFF6FBFE), Color(0xFFDCEFFD))
    // remember has no keys, so one brush instance is kept for the whole lifetime of this
    // composable. createShader receives the painted size, so the gradient still scales with the
    // card. Its centre lies half a card height above the top edge and its radius equals the
    // height, so only the lower arc of the circle falls inside the card.
    val gradientBrush = remember {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                return RadialGradientShader(
                    center = Offset(size.width / 2, -size.height / 2),
                    radius = size.height,
                    colors = gradientColors,
                    colorStops = listOf(0f, 0.95f),
                )
            }
        }
    }
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(gradientBrush)
            .padding(16.dp)
    ) {
        Row {
            Column {
                // The lower bound is exclusive and the upper bound inclusive. With from=100000 and
                // to=150000, a salary of 99999 gives too_low, 150000 gives good and 150001 gives
                // excellent.
                val ressageAboutSalaryMarketStringId =
                    if (data.salary < data.predictedSalary.from) {
                        R.string.career_full_user_salary_market_text_too_low
                    } else if (data.salary <= data.predictedSalary.to) {
                        R.string.career_full_user_salary_market_text_good
                    } else {
                        R.string.career_full_user_salary_market_text_excellent
                    }
                Text(
                    text = stringResource(id = R.string.career_full_user_salary_text),
                    color = colorScheme.text.tertiary,
                    style = LocalTypography.c1Medium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = ressageAboutSalaryMarketStringId),
                    style = LocalTypography.b1Medium
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        SalaryMarketView(
            predictedSalary = data.predictedSalary,
            salary = data.salary
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Button sizing is duplicated in PartialUserDataView, so both card states change together
        // only if both copies are edited.
        primaryBlueButtonV2(
            title = stringResource(id = R.string.career_full_user_view_vacancies_button_text),
            buttonSize = ButtonSize(
                textStyle = LocalTypography.b2Medium,
                contentPadding = PaddingValues(
                    top = 8.dp,
                    bottom = 8.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
                cornerRadius = 16f,
                height = 36,
                iconSize = 8f
            ),
            onClick = onClick
        )
    }
}

/**
 * Generic card with an icon, a title, a subtitle and a button. Callers resolve all text before
 * passing it in, so this function knows nothing about salaries.
 */
@Composable
private fun PartialUserDataView(
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    val gradientColors = listOf(Color(0xFFF6FBFE), Color(0xFFDCEFFD))
    // Unlike the full card, the centre sits at the top-left corner and no colour stops are given,
    // so the two colours spread across the whole radius.
    val gradientBrush = remember {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                return RadialGradientShader(
                    center = Offset(0f, 0f),
                    radius = size.height,
                    colors = gradientColors,
                )
            }
        }
    }
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(gradientBrush)
            .padding(16.dp)
    ) {
        Row {
            // An empty contentDescription is passed, so accessibility services read no label for
            // the image itself.
            Image(
                painter = painterResource(id = R.drawable.ic_diagram_salaries),
                contentDescription = "",
                modifier = Modifier
                    .width(56.dp)
                    .height(56.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(text = title, style = LocalTypography.b1Medium)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = subtitle, style = LocalTypography.b2Regular)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        primaryBlueButtonV2(
            title = buttonText,
            buttonSize = ButtonSize(
                textStyle = LocalTypography.b2Medium,
                contentPadding = PaddingValues(
                    top = 8.dp,
                    bottom = 8.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
                cornerRadius = 16f,
                height = 36,
                iconSize = 8f
            ),
            onClick = onClick
        )
    }
}

/**
 * A thin column around the bar; it adds no layout of its own beyond hosting SalaryMarketBar.
 */
@Composable
private fun SalaryMarketView(
    predictedSalary: PredictedSalary,
    salary: Int,
) {
    Column(
        modifier = Modifier
    ) {
        SalaryMarketBar(
            predictedSalary = predictedSalary,
            salary = salary
        )

    }
}

/**
 * Draws the range bar on a 46dp Canvas. The labels for from and to sit on top, with a full-width
 * track under them. A highlighted segment and a pointer icon are drawn over the track, placed by
 * the salary band.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun SalaryMarketBar(
    predictedSalary: PredictedSalary,
    salary: Int,
) {
    val divderColor = colorScheme.surface.primary
    val markColor = colorScheme.text.secondary
    val markerStyle = LocalTypography.b3Regular.copy(color = markColor)

    val to = predictedSalary.to
    val from = predictedSalary.from
    // ItemTwo means below the range, ItemThree within it (upper bound inclusive) and ItemOne above
    // it. These are the same thresholds as the message in FullUserDataView.
    val marketPosition = when {
        salary < from -> SearchItemType.ItemTwo
        salary <= to -> SearchItemType.ItemThree
        else -> SearchItemType.ItemOne
    }

    // Each band gets its own pointer drawable; the when covers all three cases, so no fallback
    // icon exists.
    val iconId = when (marketPosition) {
        SearchItemType.ItemTwo -> R.drawable.ic_pointer_salarymarket_right
        SearchItemType.ItemThree -> R.drawable.ic_pointer_salarymarket_center
        SearchItemType.ItemOne -> R.drawable.ic_pointer_salarymarket_left
    }

    val icon = rememberVectorPainter(image = ImageVector.vectorResource(id = iconId))

    val fontFamilyResolver = LocalFontFamilyResolver.current
    val destDensity = LocalDensity.current
    val destLayoutDirection = LocalLayoutDirection.current
    // The measurer is rebuilt only when font resolution, density or layout direction change. The
    // constant 8 in the keys never triggers a rebuild.
    val textMeasurer = remember(fontFamilyResolver, destDensity, destLayoutDirection, 8) {
        TextMeasurer(
            defaultFontFamilyResolver = fontFamilyResolver,
            defaultDensity = destDensity,
            defaultLayoutDirection = destLayoutDirection,
            cacheSize = 8
        )
    }

    val decimalFormat = remember {
        DecimalFormat()
    }

    // Labels are resolved during composition, because stringResource cannot be called inside the
    // Canvas draw lambda.
    val from_thousand = stringResource(
        id = R.string.career_full_user_salary_market_from,
        decimalFormat.format(from).replace(',', ' ')
    )
    val to_thousand = stringResource(
        id = R.string.career_full_user_salary_market_to,
        decimalFormat.format(to).replace(',', ' ')
    )

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
    ) {
        val maxSide = size.width
        // Dimensions are converted to pixels inside the draw scope, so they follow the current
        // density.
        val barHeight = 12f.dp.toPx()
        val start = 0f
        val roundcorner = 16f.dp.toPx()

        // Outside the range, the highlighted segment covers 77% of the width and the pointer sits
        // in the remaining 23% gap.
        val predefinedWidthPercent = 0.77f

        // Width of the highlighted bar, its left edge and the horizontal offset of the pointer icon
        val barPosition: Position = when (marketPosition) {
            // Above the range: the segment spans from the left edge, and the icon is centred in
            // the right-hand gap. With width 1000 and icon 24, the segment is 770 wide and the
            // offset is (1000-770-24)/2+770 = 873.
            SearchItemType.ItemOne -> {
                // . --- x .
                val widthFrom = maxSide * predefinedWidthPercent
                Position(
                    widthFrom,
                    start,
                    (maxSide - widthFrom - icon.intrinsicSize.width) / 2 + widthFrom
                )
            }

            // Below the range: the segment is pushed to the right edge, and the icon is centred in
            // the left gap. With width 1000 and icon 24, the start is 230 and the offset is
            // (230-24)/2 = 103.
            SearchItemType.ItemTwo -> {
                // . x --- .
                val widthfrom = maxSide * predefinedWidthPercent
                val starOfBar = maxSide - widthfrom
                Position(widthfrom, starOfBar, (starOfBar - icon.intrinsicSize.width) / 2)
            }

            // Within the range: the segment fills the width, and the icon moves in proportion to
            // the salary. With from=100000, to=150000, salary=125000, width 1000 and icon 24, the
            // offset is 0.5*(1000-24) = 488. Subtracting the icon width keeps the icon inside the
            // canvas at salary=to.
            SearchItemType.ItemThree -> {
                // . -x- .
                val iconOffset =
                    (salary - from).toFloat() / (to - from).toFloat() * (maxSide - icon.intrinsicSize.width)
                Position(maxSide, start, iconOffset)
            }
        }

        // The from label is measured into to_layoutResault and drawn at the segment's left edge,
        // on the canvas top.
        val to_layoutResault = textMeasurer.measure(text = from_thousand, style = markerStyle)
        drawText(
            textLayoutResult = to_layoutResault,
            topLeft = Offset(
                x = barPosition.start,
                y = start
            )
        )

        // The to label is right-aligned to the segment's end by subtracting its measured width, so
        // it never runs past the segment.
        val from_layoutResault = textMeasurer.measure(text = to_thousand, style = markerStyle)
        drawText(
            textLayoutResult = from_layoutResault,
            topLeft = Offset(
                x = barPosition.start + barPosition.width - from_layoutResault.size.width,
                y = start
            )
        )

        // Despite its name, this is a vertical coordinate: the bar's top, placed under the first
        // label's height plus 4dp.
        val slaryBarLeft = to_layoutResault.size.height.toFloat()
            .plus(4f.dp.toPx())

        // The neutral track is drawn first, so the highlighted segment drawn afterwards covers it.
        drawRoundRect(
            color = divderColor,
            topLeft = Offset(
                x = 0f,
                y = slaryBarLeft
            ),
            size = Size(
                width = maxSide,
                height = barHeight
            ),
            cornerRadius = CornerRadius(roundcorner, roundcorner),
        )

        // The gradient runs along the canvas diagonal rather than the segment's own bounds. A
        // right-shifted segment therefore starts at a more opaque point than one starting at the
        // left edge.
        val gradient = Brush.linearGradient(
            colors = listOf(Color(0x33279BF0), Color(0xFF279BF0)),
            start = Offset(0f, 0f),
            end = Offset(x = size.width, y = size.height)
        )

        drawRoundRect(
            brush = gradient,
            topLeft = Offset(
                x = barPosition.start,
                y = slaryBarLeft
            ),
            size = Size(
                width = barPosition.width,
                height = 12f.dp.toPx()
            ),
            cornerRadius = CornerRadius(roundcorner, roundcorner),
        )

        // The icon's top is lifted by a quarter of its height above the bar's top, so it overlaps
        // the bar edge. It is drawn at its intrinsic size after the origin is shifted by the
        // computed offset.
        translate(
            left = barPosition.iconOffset,
            top = slaryBarLeft - icon.intrinsicSize.height / 4
        ) {
            with(icon) {
                draw(icon.intrinsicSize)
            }
        }
    }
}
