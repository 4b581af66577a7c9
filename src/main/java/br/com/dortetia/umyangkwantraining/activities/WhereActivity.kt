/*
 * Shows the stored schools on an osmdroid map and lets the user act on each one. initMap clears
 * the overlays and rebuilds the base layers, then initSchools adds one clusterer for ordinary
 * schools and a separate marker for the main school, each marker with a CustomInfoWindow. Deleting
 * goes through MapsViewModel, whose result observer caches the list and version in DBManager and
 * rebuilds the map. A RESULT_OK from the SchoolActivity edit screen triggers the same rebuild.
 * initMap must always run before initSchools, because it clears every overlay, markers included.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.databinding.ActivityWhereBinding
import br.com.dortetia.umyangkwantraining.extensions.asDrawable
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hasPermissions
import br.com.dortetia.umyangkwantraining.extensions.openSettings
import br.com.dortetia.umyangkwantraining.extensions.requestPermissions
import br.com.dortetia.umyangkwantraining.extensions.setStatusBarDark
import br.com.dortetia.umyangkwantraining.extensions.share
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.tlc
import br.com.dortetia.umyangkwantraining.extensions.toJson
import br.com.dortetia.umyangkwantraining.extensions.toPrettyJson
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.extensions.years
import br.com.dortetia.umyangkwantraining.extensions.linkfy
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.School
import br.com.dortetia.umyangkwantraining.mvvm.MapsViewModel
import br.com.dortetia.umyangkwantraining.util.Consts

import com.blankj.utilcode.util.AppUtils

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.alert
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.location.GeocoderNominatim
import org.osmdroid.api.IMapController
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.ScaleBarOverlay
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * Implements MapEventsReceiver so the MapEventsOverlay built in initMap can forward map taps and
 * long presses to singleTapConfirmedHelper and longPressHelper.
 */
class WhereActivity : AppCompatParentActivity<ActivityWhereBinding>(
    ActivityWhereBinding::inflate), MapEventsReceiver {

    /**
     * Delete requests go here, and initObservers watches its exception and result streams.
     */
    private val viewModel: MapsViewModel by viewModels()

    /**
     * Holds the grant flag from the most recent permission callback started in onResume.
     */
    private var granted = false

    /**
     * Assigned from the map's controller in initMap; being lateinit, any read before initMap has
     * run throws.
     */
    lateinit var mapController: IMapController

    /**
     * A new instance is attached to each marker; poi holds the School of the marker whose bubble
     * was last opened.
     */
    inner class CustomInfoWindow(mapView: MapView) : MarkerInfoWindow(R.layout.dialog_infowindow, mapView) {
        var poi: School? = null

        init {
            // Set once in init, but poi is read at click time, so the button always targets the
            // currently shown school.
            mView.findViewById<ImageView>(R.id.bubble_btn_navigate).setOnClickListener {
                // Without the package installed, only a toast is shown and no intent is sent.
                if (!AppUtils.isAppInstalled("com.google.android.apps.maps")) {
                    Toast.makeText(this@WhereActivity, "Instale o Google Maps antes.", Toast.LENGTH_SHORT).show()
                } else {
                    poi?.let {
                        // The destination is lat,lng with the tuc() form of the name in
                        // parentheses as a label, e.g. "daddr=-30.0,-51.1 (NAME)".
                        val uri = "http://maps.google.com/maps?daddr=${it.lat},${it.lng} (${it.name?.tuc()})"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        // Restricting the intent to that package keeps it from going to a browser
                        // or a chooser.
                        intent.setPackage("com.google.android.apps.maps")
                        startActivity(intent)
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onOpen(item: Any?) {
            // Closing every bubble first leaves only this one open.
            InfoWindow.closeAllInfoWindowsOn(mapView)
            super.onOpen(item)
            // The casts rely on initSchools giving each marker a School as relatedObject; any
            // other item throws ClassCastException.
            poi = (item as Marker).relatedObject as School
            val activity = this@WhereActivity
            val title: TextView = mView.findViewById(R.id.bubble_title)
            val description: TextView = mView.findViewById(R.id.bubble_description)
            val address: TextView = mView.findViewById(R.id.bubble_address)
            val phones: TextView = mView.findViewById(R.id.bubble_phones)
            val btn_navigate: ImageView = mView.findViewById(R.id.bubble_btn_navigate)
            val btn_share: ImageView = mView.findViewById(R.id.bubble_btn_share)
            val btn_delete: ImageView = mView.findViewById(R.id.bubble_btn_delete)
            val btn_copy: ImageView = mView.findViewById(R.id.bubble_btn_copy)

            title.text = poi?.name?.tuc()
            // Names are joined with <br> and parsed as HTML, so each instructor sits on its own
            // line.
            description.text = poi?.instructors
                ?.asSequence()
                ?.map { it.name }
                ?.joinToString("<br>")?.asHtml()
            address.text = poi?.address
            phones.text = poi?.phones?.joinToString( "<br>")?.asHtml()
            btn_navigate.showIf( poi != null )
            btn_share.showIf( poi != null )
            // Delete and copy appear only when the user's "actSchoolEdit" permission equals "x".
            btn_delete.showIf( App().user.permissions["actSchoolEdit"] == "x" )
            btn_copy.showIf( App().user.permissions["actSchoolEdit"] == "x" )

            // Uses plain "\n" breaks instead of <br>, because this text leaves the app as plain
            // text.
            btn_share.setOnClickListener {
                val name = poi?.name?.tuc()
                val instructors = poi?.instructors?.asSequence()?.map { it.name }?.joinToString("\n")
                val address = poi?.address
                val phones = poi?.phones?.joinToString( "\n" )
                val lat = poi?.lat
                val lng = poi?.lng
                val content = "*academia*:\n$name\n\n" +
                        "*instrutor(es)*:\n$instructors\n\n" +
                        "*endereço*:\n$address\n\n" +
                        "*telefone(s)*:\n$phones\n\n" +
                        "*mapa*:\n" +
                        "http://maps.google.com/maps?daddr=$lat,$lng\n\n\n" +
                        "_enviado por *UmYangKwan Training*_"
                // The same text is copied to the clipboard, announced by a toast, and then handed
                // to the share sheet.
                RichUtils.copyText( activity, content )
                Toast.makeText(activity, activity.getString(R.string.message_share), Toast.LENGTH_SHORT).show()
                activity.share( content )
            }
            btn_delete.setOnClickListener {
                // Offline users are sent to OfflineActivity, and no confirmation dialog is shown.
                if (!App().settings.hasInternet) activity.startActivity<OfflineActivity>()
                else {
                    activity.alert {
                        message = "Tens certeza?"
                        positiveButton("Sim") {
                            // The progress indicator stays up until the exception observer or
                            // refreshUI hides it.
                            progress?.show()
                            viewModel.doDelete(poi!!)
                        }
                        negativeButton("Não") { it.dismiss() }
                    }.show()
                }
            }
            btn_copy.setOnClickListener {
                // Sends the school as pretty JSON under "school"; a RESULT_OK for RC_SCHOOL_EDIT
                // comes back to onActivityResult.
                val intent = Intent( activity, SchoolActivity::class.java )
                intent.putExtra( "school", poi?.toPrettyJson() )
                activity.startActivityForResult(intent, Consts.RC_SCHOOL_EDIT )
            }
        }
    }

    /**
     * The init order matters: the map is rebuilt before markers are added, and the observers are
     * attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( binding.root )

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        initMap()
        initSchools()
        initListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()

        window.setStatusBarDark()

        // Checked on every resume. The dialog can't be cancelled, and declining finishes the
        // screen. The map view is resumed only in the else branch, so it stays paused whenever
        // permissions are missing.
        if (!hasPermissions(App().getNeededPermissionsGPS()))
            alert {
                title = getString(R.string.title_warning)
                message = getString(R.string.message_permissions)
                isCancelable = false
                positiveButton(getString(R.string.info_continue)) {
                    requestPermissions(App().getNeededPermissionsGPS())
                    { grant, pdeny ->
                        granted = grant
                        if (pdeny) {
                            // A permanent denial sends the user to the system settings.
                            openSettings()
                        }
                    }
                }
                negativeButton(getString(R.string.info_back)) {
                    finish()
                }
            }.show()
        else {
            binding.whereMap.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the binding.whereMap.onResume call in onResume.
        binding.whereMap.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or without RESULT_OK, leave the map unchanged.
        if( requestCode == Consts.RC_SCHOOL_EDIT ) {
            if( resultCode == RESULT_OK )  {
                binding.whereMap.invalidate()
                InfoWindow.closeAllInfoWindowsOn( binding.whereMap )
                // The rebuild reads App().schools again, so the edited list is drawn.
                initMap()
                initSchools()
            }
        }
    }

    private fun initMap() {
        binding.whereMap.apply {
            // Uses MAPNIK tiles, with zoom limited to the range 1 through 21.
            setTileSource(TileSourceFactory.MAPNIK)
            setBuiltInZoomControls(true)
            setMultiTouchControls(true)
            minZoomLevel = 1.0
            maxZoomLevel = 21.0
            setVerticalMapRepetitionEnabled(false)
            // Together with vertical repetition turned off, this stops panning beyond
            // ±85.05112877980659 latitude, with a 0 pixel extra margin.
            setScrollableAreaLimitLatitude(
                85.05112877980659,
                -85.05112877980659,
                0 )
            mapController = controller
            // A rerun (after a school is edited or deleted) drops the old overlays: the old location
            // overlay stops listening first, as a new one takes its place below
            overlays.filterIsInstance<MyLocationNewOverlay>().forEach { it.disableMyLocation() }
            overlays.clear()
            val point = GeoPoint( -30.011213, -51.166300 )
            mapController.setCenter(point)
            mapController.setZoom(11.0)

            val mapEventsOverlay = MapEventsOverlay( this@WhereActivity )
            // Index 0 lets markers and the other overlays handle touches first, so only touches
            // they leave reach this receiver.
            overlays.add(0, mapEventsOverlay)

            val rotationGestureOverlay = RotationGestureOverlay( binding.whereMap )
            with(rotationGestureOverlay){
                isEnabled = true
                binding.whereMap.setMultiTouchControls(true)
                binding.whereMap.overlays.add(this)
            }
            val displayMetrics = this@WhereActivity.resources.displayMetrics
            val mScaleBarOverlay = ScaleBarOverlay( binding.whereMap )
            with(mScaleBarOverlay){
                setCentred(true)
                // Offsets the bar horizontally by half the screen width, e.g. 1080 px gives 540,
                // and 10 px down from the top.
                setScaleBarOffset(displayMetrics.widthPixels / 2, 10)
                binding.whereMap.overlays.add(this)
            }

            val locationOverlay = MyLocationNewOverlay( binding.whereMap )
            with(locationOverlay){
                // Once a fix arrives, following the location re-centres the map on the user and
                // overrides the fixed centre set above.
                enableFollowLocation()
                enableMyLocation()
                binding.whereMap.overlays.add(this)
            }
        }
    }
    private fun initSchools() {
        // The cast requires marker_cluster to resolve to a BitmapDrawable, since the clusterer
        // takes a Bitmap.
        val clusterIcon = (R.drawable.marker_cluster.asDrawable() as BitmapDrawable).bitmap
        val poiMarkers = RadiusMarkerClusterer(this)
        poiMarkers.setIcon(clusterIcon)
        val textPaint = poiMarkers.textPaint
        // The count text is 14 scaled by screen density, e.g. density 3.0 gives 42 px.
        textPaint.textSize = 14 * this@WhereActivity.resources.displayMetrics.density

        // Every matching school overwrites this single marker, so if several names match, the last
        // one in the list wins.
        val mainMarker = Marker( binding.whereMap )
        val schools = App().schools

        schools?.list?.forEach { s ->
            // a academia principal fica fora do agrupador
            if(s.name.tlc().startsWith("instituto um yang")) {
                mainMarker.position = GeoPoint(s.lat, s.lng)
                mainMarker.icon = R.drawable.ic_hkd_iuyk_white.asDrawable()
                mainMarker.relatedObject = s
                mainMarker.setAnchor(0.5f, 1.0f)
                mainMarker.infoWindow = CustomInfoWindow( binding.whereMap )
            } else {
                val poiMarker = Marker( binding.whereMap )
                poiMarker.position = GeoPoint(s.lat, s.lng)
                poiMarker.icon = R.drawable.ic_hkd_gps_48dp.asDrawable()
                poiMarker.relatedObject = s
                poiMarker.setAnchor(0.5f, 1.0f)
                poiMarker.infoWindow = CustomInfoWindow( binding.whereMap )
                poiMarkers.add(poiMarker)
            }
        }
        // The main marker is added after the clusterer, so it is drawn above the clusters.
        binding.whereMap.overlays.add(poiMarkers)
        binding.whereMap.overlays.add(mainMarker)
    }
    private fun initListeners() {

        binding.whereBtnBack.setOnClickListener {
            finish()
        }

        // PARA SETAR A COR DO SPAN ESCOLHIDA
        binding.whereOsmCopyleft.setLinkTextColor(Color.BLUE)
        val copyrightSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { browse("https://www.openstreetmap.org/copyright") }
        }
        // The word and its span are passed at matching positions of the two lists.
        binding.whereOsmCopyleft.linkfy( mutableListOf("OpenStreetMap"), mutableListOf( copyrightSpan ))

    }
    private fun initObservers() {
        // A failed delete hides the progress indicator and shows the error message.
        viewModel.exception.observe(this) {
            progress?.hide()
            Toast.makeText(this@WhereActivity, it.message, Toast.LENGTH_SHORT)
                .show()
        }
        // Only the second element of the result pair, the version string, is used.
        viewModel.result.observe(this) {
            refreshUI( it.second )
        }
    }
    private fun refreshUI( version: String ) {
        // Cache entries expire 30 years from today, so in practice they persist.
        val expire = Dates.today.time + 30.years()
        // Stores the list as JSON, or an empty string when there is none. The same version goes
        // under both version keys, so the web and local versions match afterwards.
        DBManager.add("schools", CacheBase(expire, App().schools?.toJson() ?: ""))
        DBManager.add("schoolsWebVersion", CacheBase(expire, version) )
        DBManager.add("schoolLocalVersion", CacheBase(expire, version) )
        // After caching, the map is rebuilt in the same way as after an edit.
        binding.whereMap.invalidate()
        InfoWindow.closeAllInfoWindowsOn( binding.whereMap )
        initMap()
        initSchools()
        progress?.hide()
    }

    /**
     * A blocking network lookup, so it is called only from the IO dispatcher. It joins the first
     * result's lines with ", ", e.g. "A" and "B" give "A, B". When there is no result or an
     * IOException occurs, it returns "".
     */
    private fun  getAddress( p: GeoPoint ) : String {
        var st = ""
        // Nominatim's usage policy asks each client to identify itself with a user agent.
        val mGeocoder = GeocoderNominatim("UmYangKwanTraining/1.0")
        try {
            val addresses: List<Address> = mGeocoder.getFromLocation( p.latitude, p.longitude, 1 )
            val sb = StringBuilder()
            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                // getMaxAddressLineIndex returns -1 when there are no lines, so the range is empty
                // and the result is "".
                for (i in 0..address.maxAddressLineIndex) {
                    if (i != 0) sb.append(", ")
                    sb.append(address.getAddressLine(i))
                }
                st = sb.toString()
            }
        } catch (e: IOException) {
        }
        return st
    }

    /**
     * The coordinates are copied at once, before the slower address lookup; returning true
     * consumes the press.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        val coordinates = "${p?.latitude},${p?.longitude}"
        RichUtils.copyText(this@WhereActivity, coordinates)
        // The address comes from the network, so it is looked up off the main thread
        lifecycleScope.launch {
            val address = withContext(Dispatchers.IO) { getAddress(p!!) }
            // Runs back on the main thread, because lifecycleScope launches there; the coroutine
            // is cancelled if the activity is destroyed first.
            Toast.makeText(this@WhereActivity, "$address\n$coordinates", Toast.LENGTH_LONG).show()
        }
        return true
    }
    /**
     * A tap on an empty part of the map closes any open bubble, and returning true consumes the
     * tap.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        InfoWindow.closeAllInfoWindowsOn( binding.whereMap )
        return true
    }

}
